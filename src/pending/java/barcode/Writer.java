package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import matrix.BarcodeMatrix;

import java.util.Map;

/**
 * One entry point for every barcode format. The hints map is raw, and each implementation reads
 * its own keys.
 */
public interface Writer {
    BarcodeMatrix encode(String str, BarcodeFormat barcodeFormat, Map map) throws WriterException;
}
