/*
 * Tests ZipEndRecordReader on real files. It finds the end-of-central-directory record of a zip
 * written with a comment, and reads back a value set in a buffer whose position is not zero. A
 * file that is not a zip has no record.
 */
package com.xiaomi.gamecenter.channel.st.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.xiaomi.gamecenter.channel.signing.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipEndRecordReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void findsTheEndRecordBehindAZipComment() throws Exception {
        File apk = folder.newFile("game.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write("dex".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.setComment("channel=store");
        }
        try (RandomAccessFile raf = new RandomAccessFile(apk, "r")) {
            // first() holds the record's bytes and second() its file offset, both boxed and cast
            // here.
            Pair end = ZipEndRecordReader.readEndRecord(raf);
            ByteBuffer record = (ByteBuffer) end.first();
            // The end record is 22 bytes plus the comment, so with the 13-byte comment it starts
            // at length − 22 − 13.
            assertEquals(apk.length() - 22 - "channel=store".length(), ((Long) end.second()).longValue());
            long cdOffset = ZipEndRecordReader.getCentralDirectoryOffset(record);
            // Nothing sits between the central directory and the end record, so the directory
            // starts at the record's offset minus the directory's size.
            assertEquals((Long) end.second() - ZipEndRecordReader.getCentralDirectorySize(record), cdOffset);
            // This small plain zip has no Zip64 locator, which the zip format places just before
            // the end record.
            assertFalse(ZipEndRecordReader.hasZip64EndLocator(raf, (Long) end.second()));
        }
    }

    @Test
    public void setsTheCentralDirectoryOffsetInARecordAtAnyPosition() {
        ByteBuffer buffer = ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN);
        // Starting at position 10 checks that a value set in a buffer whose position is not zero
        // reads back unchanged.
        buffer.position(10);
        ZipEndRecordReader.setCentralDirectoryOffset(buffer, 1234L);
        assertEquals(1234L, ZipEndRecordReader.getCentralDirectoryOffset(buffer));
    }

    @Test
    public void aFileThatIsNoZipHasNoEndRecord() throws Exception {
        File text = folder.newFile("notes.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            // A hundred zero bytes hold no end-record signature, so the reader must return null.
            out.write(new byte[100]);
        }
        try (RandomAccessFile raf = new RandomAccessFile(text, "r")) {
            assertNull(ZipEndRecordReader.readEndRecord(raf));
        }
    }
}
