/*
 * Handles SOAP structs that hold a single string. Subclasses supply the element name and two
 * hooks: newInstance builds the object from the string that was read, and getMember extracts the
 * string to write. The string itself passes through the registry's xsd:string serializer.
 */
package samples.webservices.jaxrpc.dynamic;

import com.sun.xml.rpc.encoding.*;
import com.sun.xml.rpc.streaming.*;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

// A struct of one xsd:string member, written as an element of the member's name in no namespace
abstract class StringStructSerializerBase extends ObjectSerializerBase implements Initializable {
    private final QName memberName;
    private CombinedSerializer stringSerializer;

    StringStructSerializerBase(QName type, boolean encodeType, boolean isNullable,
            String encodingStyle, String memberName) {
        super(type, encodeType, isNullable, encodingStyle);
        this.memberName = new QName("", memberName);
    }

    protected abstract Object newInstance(String member);

    protected abstract String getMember(Object obj);

    /**
     * Must run before any read or write, since both use stringSerializer, which stays null until
     * this lookup by the instance's encoding style.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        stringSerializer = (CombinedSerializer) registry.getSerializer(
            encodingStyle, String.class, SchemaConstants.QNAME_TYPE_STRING);
    }

    protected Object doDeserialize(SOAPDeserializationState state, XMLReader reader,
            SOAPDeserializationContext context) throws Exception {
        // The reader starts on the struct's start tag. After the member it must sit on the
        // struct's end tag, so an extra element fails the END check.
        reader.nextElementContent();
        Object instance = newInstance((String) stringSerializer.deserialize(memberName, reader, context));
        reader.nextElementContent();
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    protected void doSerializeInstance(Object obj, XMLWriter writer,
            SOAPSerializationContext context) throws Exception {
        stringSerializer.serialize(getMember(obj), memberName, null, writer, context);
    }
}
