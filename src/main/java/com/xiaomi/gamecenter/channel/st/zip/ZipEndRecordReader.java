package com.xiaomi.gamecenter.channel.st.zip;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.xiaomi.gamecenter.channel.signing.Pair;

import obfuscation.strings.runtime.decoder.impl.StringDecoder;
import obfuscation.strings.runtime.decoder.impl.StringDecoder2;

public abstract class ZipEndRecordReader {

    private static final int MINIMUM_SIZE = 22;
    static final int SIGNATURE = 0x06054b50;

    public static int getUnsignedShort(ByteBuffer buffer, int offset) {
        return ((int) buffer.getShort(offset)) & 0xffff;
    }

    public static long getCentralDirectoryOffset(ByteBuffer eocd) {
        checkLittleEndian(eocd);
        return getUnsignedInt(eocd, eocd.position() + 16);
    }

    public static Pair readEndRecord(RandomAccessFile raf) throws IOException {
        if (raf.length() < MINIMUM_SIZE) {
            return null;
        }
        // first try and find end record assuming no comment
        Pair endRecord = searchEndRecord(raf, 0);
        if (endRecord != null) {
            return endRecord;
        }
        // Search for end record with max size comment
        return searchEndRecord(raf, 0xffff);
    }

    private static Pair searchEndRecord(RandomAccessFile raf, int commentSize) throws IOException {
        // Search for end of central directory using bytes at position 0, 1, ..., commentSize from
        // the end of file. Include the minimum size of the eocd record.
        if (commentSize < 0 || commentSize > 0xffff) {
            throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 115) + commentSize);
        }

        long fileLength = raf.length();
        if (fileLength < MINIMUM_SIZE) {
            return null;
        }
        long maxCommentSize = Math.min(commentSize, fileLength - MINIMUM_SIZE);
        ByteBuffer eocd = ByteBuffer.allocate((int) maxCommentSize + MINIMUM_SIZE);
        eocd.order(ByteOrder.LITTLE_ENDIAN);

        long eocdOffset = fileLength - eocd.capacity();
        raf.seek(eocdOffset);
        raf.readFully(eocd.array(), eocd.arrayOffset(), eocd.capacity());

        int eocdRecordOffset = findEndOfCentralDirectory(eocd);
        if (eocdRecordOffset == -1) {
            return null;
        }
        ((Buffer) eocd).position(eocdRecordOffset);
        ByteBuffer ret = eocd.slice();
        ret.order(ByteOrder.LITTLE_ENDIAN);
        return Pair.of(ret, Long.valueOf(eocdOffset + eocdRecordOffset));
    }

    public static void setCentralDirectoryOffset(ByteBuffer eocd, long cdSize) {
        checkLittleEndian(eocd);
        int fieldsOffset = eocd.position() + 16;
        if (cdSize < 0 || cdSize > 0xffff_ffffL) {
            throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 229) + cdSize);
        }
        eocd.putInt(fieldsOffset, (int) cdSize);
    }

    private static final int ZIP64_END_OF_CENTRAL_DIRECTORY_LOCATOR_SIZE = 20;
    private static final int ZIP64_LOCATOR_SIGNATURE = 0x504b0607;

    public static final boolean hasZip64EndLocator(RandomAccessFile raf, long eocdOffset)
            throws IOException {
        long locatorOffset = eocdOffset - ZIP64_END_OF_CENTRAL_DIRECTORY_LOCATOR_SIZE;

        if (locatorOffset < 0) {
            return false;
        }

        // Checks whether the EOCD is preceded by a ZIP64 EOCD locator.
        raf.seek(locatorOffset);
        return raf.readInt() == ZIP64_LOCATOR_SIGNATURE;
    }


    public static long getCentralDirectorySize(ByteBuffer eocd) {
        checkLittleEndian(eocd);
        return getUnsignedInt(eocd, eocd.position() + 12);
    }

    private static long getUnsignedInt(ByteBuffer buffer, int offset) {
        return ((long) buffer.getInt(offset)) & 0xffffffffL;
    }

    private static int findEndOfCentralDirectory(ByteBuffer eocd) {
        checkLittleEndian(eocd);
        int capacity = eocd.capacity();
        if (capacity < MINIMUM_SIZE) {
            return -1;
        }
        int emptyCommentOffset = capacity - MINIMUM_SIZE;
        int maxCommentLength = Math.min(emptyCommentOffset, 0xffff);
        for (int expectedCommentLength = 0; expectedCommentLength <= maxCommentLength; expectedCommentLength++) {
            int iEocd = emptyCommentOffset - expectedCommentLength;
            if (eocd.getInt(iEocd) == SIGNATURE) {
                // Check that the "comment length" field has a value that is consistent with the
                //signature location
                int commentLength = getUnsignedShort(eocd, iEocd+MINIMUM_SIZE-2);
                if (commentLength == expectedCommentLength) {
                    return iEocd;
                }
            }
        }
        return -1;
    }

    private static void checkLittleEndian(ByteBuffer eocd) {
        if (eocd.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 36));
        }
    }

}
