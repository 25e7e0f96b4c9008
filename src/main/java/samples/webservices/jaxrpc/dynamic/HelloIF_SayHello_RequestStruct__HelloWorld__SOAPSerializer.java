/*
 * Binds the request struct to the one-string-member base: the base reads or writes the String_1
 * element, and the two hooks below convert between that string and the struct.
 */
package samples.webservices.jaxrpc.dynamic;

import javax.xml.namespace.QName;

public class HelloIF_SayHello_RequestStruct__HelloWorld__SOAPSerializer extends StringStructSerializerBase {
    public HelloIF_SayHello_RequestStruct__HelloWorld__SOAPSerializer(
            QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle, "String_1");
    }

    protected Object newInstance(String String_1) {
        HelloIF_SayHello_RequestStruct instance = new HelloIF_SayHello_RequestStruct();
        instance.setString_1(String_1);
        return instance;
    }

    protected String getMember(Object obj) {
        // Throws ClassCastException for anything but the request struct.
        return ((HelloIF_SayHello_RequestStruct) obj).getString_1();
    }
}
