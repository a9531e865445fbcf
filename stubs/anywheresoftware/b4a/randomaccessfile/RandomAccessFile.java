package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.SecureRandom;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

// Stand-in for B4A's RandomAccessFile: a file of Java-serialized values, each stored as
// [length][salt][iv][AES-GCM ciphertext] with a PBKDF2 key from the password, so a wrong password throws.
public class RandomAccessFile {
    public long CurrentPosition;
    private java.io.RandomAccessFile raf;

    public void Initialize(String dir, String file, boolean readOnly) throws Exception {
        raf = new java.io.RandomAccessFile(new File(dir, file), readOnly ? "r" : "rw");
        CurrentPosition = 0;
    }

    public void WriteEncryptedObject(Object value, String password, long position) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Java serialization here accepts only Serializable values and throws
        // NotSerializableException for any other value; B4A writes its own format, which handles
        // its Lists, Maps, arrays and custom types.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        byte[] salt = new byte[16], iv = new byte[12];
        SecureRandom random = new SecureRandom();
        random.nextBytes(salt);
        random.nextBytes(iv);
        byte[] data = cipher(Cipher.ENCRYPT_MODE, password, salt, iv).doFinal(bytes.toByteArray());
        raf.seek(position);
        raf.writeInt(salt.length + iv.length + data.length);
        raf.write(salt);
        raf.write(iv);
        raf.write(data);
        CurrentPosition = raf.getFilePointer();
    }

    public Object ReadEncryptedObject(String password, long position) throws Exception {
        raf.seek(position);
        byte[] record = new byte[raf.readInt()];
        raf.readFully(record);
        CurrentPosition = raf.getFilePointer();
        byte[] salt = java.util.Arrays.copyOfRange(record, 0, 16), iv = java.util.Arrays.copyOfRange(record, 16, 28);
        byte[] data = cipher(Cipher.DECRYPT_MODE, password, salt, iv).doFinal(record, 28, record.length - 28);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        }
    }

    public void Close() throws Exception {
        raf.close();
    }

    private static Cipher cipher(int mode, String password, byte[] salt, byte[] iv) throws Exception {
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 1000, 128)).getEncoded();
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return c;
    }
}
