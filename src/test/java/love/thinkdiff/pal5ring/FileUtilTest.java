/*
 * Checks FileUtil.storeFile, which copies a stream into a named file under a folder and returns
 * that File: an existing file is kept unless overwrite is true, a null stream gives null, and a
 * copy that fails midway leaves no file behind.
 */
package love.thinkdiff.pal5ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import love.thinkdiff.pal5ring.util.FileUtil;

public class FileUtilTest {
	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	/**
	 * Stores the text as file "clip" in dir and reads back what the file then holds, so a kept
	 * file still shows its old text.
	 */
	private static String store(String text, String dir, boolean overwrite) throws Exception {
		File file = FileUtil.storeFile(new ByteArrayInputStream(text.getBytes("UTF-8")), "clip",
				dir, overwrite);
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void storeFileKeepsAnExistingFileUnlessOverwriting() throws Exception {
		// These folders do not exist yet, so the first call must create them.
		String dir = mFolder.getRoot() + "/new/ringtones";
		assertEquals("first", store("first", dir, false));
		assertEquals("first", store("second", dir, false));
		assertEquals("third", store("third", dir, true));
		assertNull(FileUtil.storeFile(null, "clip", dir, true));
	}

	@Test
	public void storeFileLeavesNoTruncatedFileWhenTheCopyFails() throws Exception {
		// Serves its four bytes on the first read, then throws on the next, so the copy fails
		// after part was written.
		InputStream failing = new ByteArrayInputStream("part".getBytes("UTF-8")) {
			@Override
			public int read(byte[] buf) throws IOException {
				if (available() == 0) {
					throw new IOException("disk full");
				}
				return super.read(buf);
			}
		};
		File file = FileUtil.storeFile(failing, "clip", mFolder.getRoot().getPath(), false);
		assertFalse(file.exists());
	}
}
