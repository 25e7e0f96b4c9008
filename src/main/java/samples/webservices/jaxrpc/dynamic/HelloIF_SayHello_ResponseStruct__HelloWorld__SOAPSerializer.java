/*
 * Binds the response struct to the one-string-member base: the base reads or writes the result
 * element, and the two hooks below convert between that string and the struct.
 */
package samples.webservices.jaxrpc.dynamic;

import javax.xml.namespace.QName;

public class HelloIF_SayHello_ResponseStruct__HelloWorld__SOAPSerializer extends StringStructSerializerBase {
    public HelloIF_SayHello_ResponseStruct__HelloWorld__SOAPSerializer(
            QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle, "result");
    }

    protected Object newInstance(String result) {
        HelloIF_SayHello_ResponseStruct instance = new HelloIF_SayHello_ResponseStruct();
        instance.setResult(result);
        return instance;
    }

    protected String getMember(Object obj) {
        // Throws ClassCastException for anything but the response struct.
        return ((HelloIF_SayHello_ResponseStruct) obj).getResult();
    }
}
