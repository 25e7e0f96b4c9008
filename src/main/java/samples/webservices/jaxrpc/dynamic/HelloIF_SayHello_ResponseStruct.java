package samples.webservices.jaxrpc.dynamic;

// The return value of String sayHello(String)
public class HelloIF_SayHello_ResponseStruct {
    /**
     * Same name as the member element result on the wire.
     */
    protected String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
