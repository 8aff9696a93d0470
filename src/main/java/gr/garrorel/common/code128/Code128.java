package gr.garrorel.common.code128;

/**
 * The text a Code 128 barcode encodes; {@link Barcode128Generator} draws it.
 */
public class Code128 {

  private String data = "";

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }
}
