package barcode;

import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

/**
 * Picks a writer by format; every call builds a fresh writer, so no encoder state carries over
 * between calls. Formats without a case, such as any reader-only formats, fall to the default and
 * throw. The Writer interface has no size, so every matrix comes at the format's natural size
 * (width and height 0).
 */

public final class MultiFormatWriter implements Writer {
    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, Map hints) throws WriterException {
        switch (format) {
            case EAN_8:
                return new EAN8Writer().encode(contents, format, 0, 0, hints);
            case UPC_E:
                return new UPCEWriter().encode(contents, format, 0, 0, hints);
            case EAN_13:
                return new EAN13Writer().encode(contents, format, 0, 0, hints);
            case UPC_A:
                return new UPCAWriter().encode(contents, format, 0, 0, hints);
            case QR_CODE:
                return new QRCodeWriter().encode(contents, format, 0, 0, hints);
            case CODE_39:
                return new Code39Writer().encode(contents, format, 0, 0, hints);
            case CODE_93:
                return new Code93Writer().encode(contents, format, 0, 0, hints);
            case CODE_128:
                return new Code128Writer().encode(contents, format, 0, 0, hints);
            case ITF:
                return new ITFWriter().encode(contents, format, 0, 0, hints);
            case PDF_417:
                return new PDF417Writer().encode(contents, format, 0, 0, hints);
            case CODABAR:
                return new CodaBarWriter().encode(contents, format, 0, 0, hints);
            case DATA_MATRIX:
                return new DataMatrixWriter().encode(contents, format, 0, 0, hints);
            // AZTEC is handled by ZXing's AztecWriter.
            case AZTEC:
                return new AztecWriter().encode(contents, format, 0, 0, hints);
            // Unsupported formats fail with IllegalArgumentException, not WriterException, so
            // callers catching only WriterException will not see them.
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
    }
}
