package com.xiaomi.gamecenter.channel.signing;

import com.xiaomi.gamecenter.channel.st.zip.ZipEndRecordFinder;
import com.xiaomi.gamecenter.channel.st.zip.ZipEndRecordReader;
import com.xiaomi.gamecenter.channel.st.zip.ZipFormatException;
import com.xiaomi.gamecenter.channel.st.st.HexUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import obfuscation.strings.runtime.decoding.decoders.StringDecoder;
import obfuscation.strings.runtime.decoding.decoders.StringDecoder2;

public class ChannelComment
{
    public Pair headerInfo;
    public Pair fileInfo;
    public Pair channelInfo;
    public Pair signatureInfo;

    public static String readChannel(File f) throws Exception
    {
        String comment = null;
        RandomAccessFile file = null;
        try
        {
            file = new RandomAccessFile(f, StringDecoder2.codeA(new byte[] {}, 182));

            // The file ends with: [encrypted channel][channel length: 2 bytes LE][magic: 6 bytes]
            long byteCount = file.length();
            byte[] magicBuf = new byte[6];

            long position = byteCount - magicBuf.length;
            file.seek(position);
            // Ensure: position == file.getFilePointer()
            file.readFully(magicBuf);
            if (!matchesMagic(magicBuf))
            {
                throw new Exception(StringDecoder2.codeA(new byte[] {}, 203));
            }

            long commentLengthPosition = position - 2;
            file.seek(commentLengthPosition);
            // Ensure: commentLengthPosition == file.getFilePointer()
            int commentByteCount = readLittleEndianShort(file);
            if (commentByteCount <= 0)
            {
                throw new Exception(StringDecoder.timer(new byte[] {}, 153));
            }
            file.seek(commentLengthPosition - commentByteCount);
            byte[] commentBytes = new byte[commentByteCount];
            file.readFully(commentBytes);
            byte[] plain = decrypt(commentBytes);

            comment = new String(plain, StringDecoder2.codeA(new byte[] {}, 234));
        } catch (Throwable t) {
            if (file != null)
            {
                file.close();
            }
            throw t;
        }

        file.close();

        return comment;
    }

    public static String computeFileDigest(String filePath, String algorithm) throws IOException, NoSuchAlgorithmException
    {
        RandomAccessFile file = new RandomAccessFile(filePath, StringDecoder.timer(new byte[] {}, 130));
        try
        {

            long byteCount = file.length();
            byte[] magicBuf = new byte[6];
            long position = byteCount - magicBuf.length;
            file.seek(position);
            file.readFully(magicBuf);
            String digestHex = null;
            if (matchesMagic(magicBuf))
            {
                long commentLengthPosition = position - 2;
                file.seek(commentLengthPosition);
                int commentByteCount = readLittleEndianShort(file);
                if (commentByteCount > 0)
                {
                    long position2 = 0;
                    file.seek(position2);
                    MessageDigest digest = MessageDigest.getInstance(algorithm);
                    byte[] buffer = new byte[8192];
                    // Hash everything before the zip comment length field and the channel block,
                    // then two zero bytes in place of the comment length
                    long remaining = file.length() - (commentByteCount + 6 + 4);
                    while (position2 < remaining)
                    {
                        long nextRead = Math.min(remaining - position2, buffer.length);
                        int readCount = file.read(buffer, 0, (int)nextRead);
                        if (readCount == -1)
                        {
                            break;
                        }
                        position2 += readCount;
                        digest.update(buffer, 0, readCount);
                    }
                    digest.update((byte)0);
                    digest.update((byte)0);
                    digestHex = HexUtils.toHex(digest.digest());
                }
            }
            return digestHex;
        }
        finally
        {
            file.close();
        }
    }

    private static short readLittleEndianShort(DataInput input) throws IOException
    {
        byte[] buf = new byte[2];
        input.readFully(buf);
        return ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    private static void writeLittleEndianShort(int value, DataOutput output) throws IOException
    {
        ByteBuffer buf = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        buf.putShort((short)value);
        output.write(buf.array());
    }

    public static void writeChannel(File file, String channel) throws Exception
    {
        if ((file == null) || (!file.exists()) || (!file.isFile()) || (channel == null) || (channel.isEmpty()))
        {
            throw new Exception(new StringBuilder(StringDecoder2.codeA(new byte[] {}, 166)).append(file).append(StringDecoder2.codeA(new byte[] {}, 79)).append(channel)
              .toString());
        }
        byte[] bytes = encrypt(channel);
        Pair endRecordInfo = null;
        if ((file != null) && (file.exists()) && (file.isFile()))
        {
            RandomAccessFile rafile = new RandomAccessFile(file, StringDecoder.timer(new byte[] {}, 252));
            boolean ok;
            try
            {
                endRecordInfo = ZipEndRecordFinder.find(rafile);
                ok = ZipEndRecordReader.hasZip64EndLocator(rafile, (((Long)endRecordInfo.second()).longValue()));
            }
            finally
            {
                rafile.close();
            }
            if (ok)
            {
                throw new ZipFormatException(StringDecoder2.codeA(new byte[] {}, 246));
            }
        }
        // 22 bytes: end of central directory record without a comment
        if (((ByteBuffer)endRecordInfo.first()).remaining() == 22)
        {
            RandomAccessFile raf = new RandomAccessFile(file, StringDecoder.timer(new byte[] {}, 131));

            long commentLengthPos = file.length() - 2;
            raf.seek(commentLengthPos);
            byte[] magic = loadConfig.magic;
            writeLittleEndianShort(bytes.length + 2 + 6, raf);
            raf.write(bytes);
            writeLittleEndianShort(bytes.length, raf);
            raf.write(magic);

            raf.close();
        }
        else if (!hasChannelMagic(file))
        {
            int oldCommentLength = ZipEndRecordReader.getUnsignedShort((ByteBuffer)endRecordInfo.first(), 20);

            byte[] magic = loadConfig.magic;

            RandomAccessFile raf = new RandomAccessFile(file, StringDecoder2.codeA(new byte[] {}, 18));

            long oldCommentLengthPos = ((Long)endRecordInfo.second()).longValue() + 22 - 2;
            raf.seek(oldCommentLengthPos);
            writeLittleEndianShort(oldCommentLength + bytes.length + 2 + 6, raf);
            raf.seek(((Long)endRecordInfo.second()).longValue() + 22 + oldCommentLength);
            raf.write(bytes);
            writeLittleEndianShort(bytes.length, raf);
            raf.write(magic);

            raf.close();
        }
    }

    public static byte[] encrypt(String channel) throws Exception
    {
        try {
            byte[] key = hexToBytes(StringDecoder.timer(new byte[] {}, 233));

            if (null == key) {
                System.out.print(StringDecoder2.codeA(new byte[] {}, 124));
                throw new Exception(StringDecoder.timer(new byte[] {}, 183));
            } else if (16 != key.length) {
                throw new Exception(StringDecoder.timer(new byte[] {}, 17));
            }

            SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.timer(new byte[] {}, 232));

            Cipher cipher = Cipher.getInstance(StringDecoder2.codeA(new byte[] {}, 151));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);

            return cipher.doFinal(channel.getBytes(StringDecoder2.codeA(new byte[] {}, 207)));
        } catch (Exception e) {
            System.out.println(StringDecoder.timer(new byte[] {}, 84));
            throw new Exception(StringDecoder2.codeA(new byte[] {}, 40), e);
        }
    }

    public static byte[] decrypt(byte[] bytes) throws Exception
    {
        try {
            byte[] key = hexToBytes(StringDecoder2.codeA(new byte[] {}, 70));

            if (null == key) {
                System.out.print(StringDecoder2.codeA(new byte[] {}, 76));
                throw new Exception(StringDecoder2.codeA(new byte[] {}, 155));
            } else if (16 != key.length) {
                throw new Exception(StringDecoder.timer(new byte[] {}, 22));
            }

            SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.timer(new byte[] {}, 189));

            Cipher cipher = Cipher.getInstance(StringDecoder2.codeA(new byte[] {}, 184));
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            return cipher.doFinal(bytes);
        } catch (Exception e) {
            System.out.println(StringDecoder2.codeA(new byte[] {}, 166));
            throw new Exception(StringDecoder2.codeA(new byte[] {}, 245), e);
        }
    }

    public static boolean removeChannel(File file)
            throws Exception
    {
        if ((file == null) || (!file.exists()) || (!file.isFile())) {
            throw new Exception(new StringBuilder(StringDecoder2.codeA(new byte[] {}, 36)).append(file).toString());
        }

        RandomAccessFile raf = null;
        try
        {
            raf = new RandomAccessFile(file, StringDecoder2.codeA(new byte[] {}, 195));

            long byteCount = raf.length();
            byte[] magicBuf = new byte[6];
            long position = byteCount - magicBuf.length;
            raf.seek(position);
            raf.readFully(magicBuf);

            if (!matchesMagic(magicBuf)) {
                throw new Exception(StringDecoder2.codeA(new byte[] {}, 28));
            }

            long commentLengthPosition = position - 2;
            raf.seek(commentLengthPosition);
            int commentByteCount = readLittleEndianShort(raf);
            if (commentByteCount <= 0) {
                throw new Exception(StringDecoder.timer(new byte[] {}, 78));
            }

            // the end record's comment length loses the channel block; an earlier comment stays
            Pair endRecordInfo = ZipEndRecordReader.readEndRecord(raf);
            raf.seek(((Long)endRecordInfo.second()).longValue() + 22 - 2);
            writeLittleEndianShort(ZipEndRecordReader.getUnsignedShort((ByteBuffer)endRecordInfo.first(), 20) - (commentByteCount + 6 + 2), raf);

            raf.setLength(file.length() - (commentByteCount + 6 + 2));

            raf.close();
        } catch (Throwable t) {
            if (raf != null) {
                raf.close();
            }
            throw t;
        }

        raf.close();

        return true;
    }

    private static boolean matchesMagic(byte[] magicBuf)
    {
        byte[] magic = loadConfig.magic;
        if (magicBuf.length != 6) {
            return false;
        }
        for (int i = 0; i < 6; i++) {
            if (magicBuf[i] != magic[i]) {
                return false;
            }
        }
        return true;
    }

    public static byte[] hexToBytes(String data)
    {
        int length = data.length();
        if (length % 2 == 1) {
            return null;
        }
        byte[] results = new byte[length / 2]; for (int i = 0; i != length / 2; i++) {
            results[i] = ((byte)Integer.parseInt(data.substring(i * 2, i * 2 + 2), 16));
        }
        return results;
    }

    public static boolean stripChannel(File file)
            throws Exception
    {
        if ((file == null) || (!file.exists()) || (!file.isFile())) {
            throw new Exception(new StringBuilder(StringDecoder.timer(new byte[] {}, 84)).append(file).toString());
        }
        readChannel(file);

        RandomAccessFile raf = null;
        try
        {
            raf = new RandomAccessFile(file, StringDecoder2.codeA(new byte[] {}, 24));

            long byteCount = raf.length();
            byte[] magicBuf = new byte[6];
            long position = byteCount - magicBuf.length;
            raf.seek(position);
            raf.readFully(magicBuf);

            if (!matchesMagic(magicBuf)) {
                throw new Exception(StringDecoder2.codeA(new byte[] {}, 223));
            }

            long commentLengthPosition = position - 2;
            raf.seek(commentLengthPosition);
            int commentByteCount = readLittleEndianShort(raf);
            if (commentByteCount <= 0) {
                throw new Exception(StringDecoder2.codeA(new byte[] {}, 254));
            }

            // the end record's comment length loses the channel block; an earlier comment stays
            Pair endRecordInfo = ZipEndRecordReader.readEndRecord(raf);
            raf.seek(((Long)endRecordInfo.second()).longValue() + 22 - 2);
            writeLittleEndianShort(ZipEndRecordReader.getUnsignedShort((ByteBuffer)endRecordInfo.first(), 20) - (commentByteCount + 6 + 2), raf);

            raf.setLength(file.length() - (commentByteCount + 6 + 2));

            raf.close();
        } catch (Throwable t) {
            if (raf != null) {
                raf.close();
            }
            throw t;
        }

        raf.close();
        return true;
    }

    public static boolean hasSignatureEntry(File file)
    {
        try (JarFile jarFile = new JarFile(file)) {

            JarEntry x509 = jarFile.getJarEntry(StringDecoder2.codeA(new byte[] {}, 78));

            Enumeration entries = jarFile.entries();
            JarEntry sf = null;
            while (entries.hasMoreElements())
            {
                JarEntry entry = (JarEntry) entries.nextElement();
                if (entry.getName().matches(StringDecoder.timer(new byte[] {}, 220)))
                {
                    sf = jarFile.getJarEntry(entry.getName());
                    break;
                }
            }

            if ((x509 != null) && (sf != null))
            {
                return true;
            }

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return false;
    }

    private static boolean hasChannelMagic(File file)
            throws IOException
    {
        RandomAccessFile raf = null;
        try
        {
            raf = new RandomAccessFile(file, StringDecoder2.codeA(new byte[] {}, 78));

            long byteCount = raf.length();
            byte[] magicBuf = new byte[6];
            long position = byteCount - magicBuf.length;
            raf.seek(position);
            raf.readFully(magicBuf);

            boolean matches = matchesMagic(magicBuf);

            raf.close();
            return matches;
        } catch (Throwable t) {
            if (raf != null) {
                raf.close();
            }
            throw t;
        }
    }

    @Override
    public String toString()
    {
        return new StringBuilder(StringDecoder.timer(new byte[] {}, 171)).append(this.headerInfo).append(StringDecoder.timer(new byte[] {}, 72)).append(this.fileInfo).append(StringDecoder2.codeA(new byte[] {}, 161)).append(this.channelInfo).append(StringDecoder.timer(new byte[] {}, 218)).append(this.signatureInfo)
          .toString();
    }
}
