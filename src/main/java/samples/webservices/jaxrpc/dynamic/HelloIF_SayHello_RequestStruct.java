package samples.webservices.jaxrpc.dynamic;

// The request of String sayHello(String): its one parameter
public class HelloIF_SayHello_RequestStruct {
    /**
     * Same name as the member element String_1 on the wire.
     */
    protected String String_1;

    public String getString_1() {
        return String_1;
    }

    public void setString_1(String String_1) {
        this.String_1 = String_1;
    }
}
