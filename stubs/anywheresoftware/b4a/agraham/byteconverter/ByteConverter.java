package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.charset.Charset;

// Stand-in for the ByteConverter library: bytes to text in a named encoding.
public class ByteConverter {
    public String StringFromBytes(byte[] bytes, String encoding) {
        return new String(bytes, Charset.forName(encoding));
    }
}
