/*
 * Checks, through the HelloWorld registry, that the request and response structs survive a
 * SOAP-encoded write followed by a read. It also checks that a struct given as an href to a
 * separate id'd element resolves, and that an extra element after the member is refused.
 */
package jaxrpc.generated.helloWorld;

import static org.junit.Assert.*;

import com.sun.xml.rpc.encoding.*;
import com.sun.xml.rpc.streaming.*;

import java.io.*;
import javax.xml.namespace.QName;

import org.junit.Test;

import samples.webservices.jaxrpc.dynamic.*;

public class HelloWorld_SerializerRegistryTest {
    private static final String SOAP = "http://schemas.xmlsoap.org/soap/encoding/";
    private static final String NS = "http://com.test/types/HelloWorld";
    private static final QName REQUEST = new QName(NS, "SayHello");

    private final InternalTypeMappingRegistry registry =
        new InternalTypeMappingRegistryImpl(new HelloWorld_SerializerRegistry().getRegistry());

    /**
     * Writes value with the serializer registered for its class and type, using a prefix factory
     * based on ns, then parses that output back with read.
     */
    private <T> T roundTrip(T value, QName type) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLWriter writer = XMLWriterFactory.newInstance().createXMLWriter(out, "UTF-8", false);
        writer.setPrefixFactory(new PrefixFactoryImpl("ns"));
        ((JAXRPCSerializer) registry.getSerializer(SOAP, value.getClass(), type))
            .serialize(value, type, null, writer, new SOAPSerializationContext());
        writer.close();
        return read(out.toString(), type);
    }

    private <T> T read(String xml, QName type) throws Exception {
        // Wrapping gives the input one root, so several top-level elements, such as a
        // multi-reference pair, parse as one document. It also binds the ns prefix that the
        // hand-written inputs use.
        xml = "<Body xmlns:ns='" + NS + "'>" + xml + "</Body>";
        XMLReader reader = XMLReaderFactory.newInstance().createXMLReader(new ByteArrayInputStream(xml.getBytes()));
        // The first step lands on Body's start tag and the second on its first child, where the
        // deserializer expects to begin.
        reader.nextElementContent();
        reader.nextElementContent();
        SOAPDeserializationContext context = new SOAPDeserializationContext();
        context.pushEncodingStyle(SOAP);
        Object value = ((JAXRPCDeserializer) registry.getDeserializer(SOAP, type)).deserialize(type, reader, context);
        // An href yields a SOAPDeserializationState rather than the struct. This call reads the
        // id'd elements after it so the state can be completed, and the next line unwraps it.
        context.deserializeMultiRefObjects(reader);
        return (T) (value instanceof SOAPDeserializationState ? ((SOAPDeserializationState) value).getInstance() : value);
    }

    @Test
    public void requestIsWrittenAndReadBack() throws Exception {
        HelloIF_SayHello_RequestStruct request = new HelloIF_SayHello_RequestStruct();
        request.setString_1("Duke");
        assertEquals("Duke", roundTrip(request, REQUEST).getString_1());
    }

    @Test
    public void responseIsWrittenAndReadBack() throws Exception {
        HelloIF_SayHello_ResponseStruct response = new HelloIF_SayHello_ResponseStruct();
        response.setResult("Hello Duke");
        assertEquals("Hello Duke", roundTrip(response, new QName(NS, "SayHelloResponse")).getResult());
    }

    @Test
    public void multiReferenceResolves() throws Exception {
        HelloIF_SayHello_RequestStruct request =
            read("<ns:SayHello href='#ID1'/><x id='ID1'><String_1>Duke</String_1></x>", REQUEST);
        assertEquals("Duke", request.getString_1());
    }

    @Test(expected = DeserializationException.class)
    public void unknownMemberIsRefused() throws Exception {
        read("<ns:SayHello><String_1>Duke</String_1><name/></ns:SayHello>", REQUEST);
    }
}
