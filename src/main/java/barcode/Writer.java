/*
 * Encoding contract that takes contents, a barcode format and a raw hints map, but no output size.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public interface Writer {
    BitMatrix encode(String str, BarcodeFormat barcodeFormat, Map map) throws WriterException;
}
