// Stand-in for the Bazaar (Poolakey) purchase request (written from this app's callers): product id and payload.
package ir.cafebazaar.poolakey.b4a;

public class B4APurchaseRequest {
    private String productId = "";
    private String payload = "";

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
