/*
 * Builds a JAX-RPC type mapping registry for the HelloWorld service by taking the library's
 * standard registry and adding SOAP-encoded serializers for the SayHello request and response
 * structs. getRegistry creates one serializer per struct, wraps it, and registers it in the SOAP
 * encoding type mapping through registerSerializer. The struct classes are resolved by name on
 * first use and cached in static fields that are shared across calls and instances.
 */
package jaxrpc.generated.helloWorld;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

import samples.webservices.jaxrpc.dynamic.HelloIF_SayHello_RequestStruct__HelloWorld__SOAPSerializer;
import samples.webservices.jaxrpc.dynamic.HelloIF_SayHello_ResponseStruct__HelloWorld__SOAPSerializer;

public class HelloWorld_SerializerRegistry implements SerializerConstants {
    private static void registerSerializer(TypeMapping tm, Class cls,
                                           QName qname, Serializer s) {
        // The same object serves as the deserializer, so s must also implement Deserializer, or
        // this cast throws ClassCastException.
        tm.register(cls, qname, new SingletonSerializerFactory(s),
                    new SingletonDeserializerFactory((Deserializer)s));
    }

    public TypeMappingRegistry getRegistry() {
        TypeMappingRegistry typeMappingRegistry =
            BasicService.createStandardTypeMappingRegistry();
        // Both structs are registered only in this SOAP encoding mapping.
        TypeMapping tm_0 = typeMappingRegistry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        typeMappingRegistry.getTypeMapping("");

        {
            QName tmp_qname_1 =
                new QName("http://com.test/types/HelloWorld", "SayHelloResponse");
            HelloIF_SayHello_ResponseStruct__HelloWorld__SOAPSerializer s_1 =
                new HelloIF_SayHello_ResponseStruct__HelloWorld__SOAPSerializer(tmp_qname_1, DONT_ENCODE_TYPE, NULLABLE, "http://schemas.xmlsoap.org/soap/encoding/");
            // The wrapper, with DONT_SERIALIZE_AS_REF as its mode, is what gets registered, not
            // the bare struct serializer.
            ReferenceableSerializerImpl ref_1 = new ReferenceableSerializerImpl(DONT_SERIALIZE_AS_REF, s_1);
            // On the first call responseStructClass is null, so loadClass resolves it and the
            // assignment caches it, and later calls reuse that Class.
            registerSerializer(tm_0, responseStructClass != null
                ? responseStructClass :
                (responseStructClass = loadClass("samples.webservices.jaxrpc.dynamic.HelloIF_SayHello_ResponseStruct")),
                tmp_qname_1, ref_1);
        }

        {
            // Each brace block has its own scope, which lets the request block reuse the names
            // tmp_qname_1, s_1 and ref_1.
            QName tmp_qname_1 =
                new QName("http://com.test/types/HelloWorld", "SayHello");
            HelloIF_SayHello_RequestStruct__HelloWorld__SOAPSerializer s_1 =
                new HelloIF_SayHello_RequestStruct__HelloWorld__SOAPSerializer(tmp_qname_1, DONT_ENCODE_TYPE, NULLABLE, "http://schemas.xmlsoap.org/soap/encoding/");
            ReferenceableSerializerImpl ref_1 = new ReferenceableSerializerImpl(DONT_SERIALIZE_AS_REF, s_1);
            registerSerializer(tm_0, requestStructClass != null ?
                               requestStructClass
                               :
                               (requestStructClass = loadClass("samples.webservices.jaxrpc.dynamic.HelloIF_SayHello_RequestStruct")),
                               tmp_qname_1, ref_1);
        }

        return typeMappingRegistry;
    }

    // Lazily resolved struct classes, cached after the first lookup
    static Class responseStructClass;
    static Class requestStructClass;

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown as NoClassDefFoundError, an unchecked Error, so callers
            // of getRegistry have no checked exception to handle.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
