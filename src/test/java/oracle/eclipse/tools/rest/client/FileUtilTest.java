/*
 * Exercises FileUtil on real files in a JUnit temporary directory. DiskWorkspace presents disk
 * directories as Eclipse folders and bundles. The tests cover copying with and without overwrite,
 * replacing folder trees, creating folders and output streams, deleting, template lookup, URL and
 * URI conversion, platform checks and small string helpers.
 */
package oracle.eclipse.tools.rest.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import workspace.DiskWorkspace;

class FileUtilTest {

    /**
     * JUnit gives each test method a fresh directory, so files written by one test never reach
     * another.
     */
    @TempDir
    File dir;

    /**
     * Parent directories are created first, so nested names such as target/b.txt or sub/b.txt can
     * be written directly.
     */
    private File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        return Files.writeString(file.toPath(), text).toFile();
    }

    private String read(File file) throws IOException {
        return Files.readString(file.toPath());
    }

    @Test
    void copyKeepsAnExistingTargetUnlessForced() throws Exception {
        File source = new File(dir, "source");
        write(new File(source, "a.txt"), "new");
        File target = write(new File(dir, "target/b.txt"), "old");
        IFolder folder = DiskWorkspace.folder(target.getParentFile());

        // With force false the existing target keeps "old"; with true it becomes "new". A missing
        // source file fails with CoreException.
        FileUtil.copy(source, "a.txt", folder, "b.txt", false);
        assertEquals("old", read(target));
        FileUtil.copy(source, "a.txt", folder, "b.txt", true);
        assertEquals("new", read(target));
        assertThrows(CoreException.class, () -> FileUtil.copy(source, "missing.txt", folder, "c.txt", false));
    }

    @Test
    void folderTreesAndOutStreams() throws Exception {
        File templates = new File(dir, "templates");
        write(new File(templates, "a.txt"), "a");
        write(new File(templates, "sub/b.txt"), "b");
        IFolder dest = DiskWorkspace.folder(new File(dir, "dest"));
        // A stale file is placed where the copy will land. After copyFolder with true it is gone,
        // so the target tree is replaced rather than merged.
        write(new File(dir, "dest/templates/stale.txt"), "stale");

        // The copy lands in a templates subfolder of dest, named after the source folder.
        FileUtil.copyFolder(templates, FileUtil.getOrCreateFolder(dest, IPath.fromPortableString(".")), true);
        assertEquals("b", read(new File(dir, "dest/templates/sub/b.txt")));
        assertFalse(new File(dir, "dest/templates/stale.txt").exists());

        // Both com and example are created, and the stream then writes A.java inside them.
        IFolder pkg = FileUtil.getOrCreateFolder(dest, IPath.fromPortableString("com/example"));
        try (OutputStream out = FileUtil.getOutStream(pkg, "A.java")) {
            out.write("class A {}".getBytes());
        }
        assertEquals("class A {}", read(new File(dir, "dest/com/example/A.java")));
        // The portable path is the absolute disk path with backslashes turned into forward
        // slashes.
        assertEquals(FileUtil.removeBackslashes(new File(dir, "dest").getAbsolutePath()), FileUtil.getPortableAbsPath(dest));

        assertTrue(FileUtil.safeDelete(new File(dir, "dest")));
        assertFalse(new File(dir, "dest").exists());
    }

    @Test
    void templatesAndUrls() throws Exception {
        // The space in "my plugin" makes the lookups and URL conversions below deal with a path
        // that needs encoding in URLs.
        File templates = new File(dir, "my plugin/templates");
        write(new File(templates, "t.txt"), "t");
        File bundleDir = templates.getParentFile();

        // Both sides are compared canonically, so a differently spelled path to the same directory
        // still matches.
        assertEquals(templates.getCanonicalFile(), FileUtil.getTemplateDirectory(DiskWorkspace.bundle(bundleDir), IPath.fromPortableString("templates")).getCanonicalFile());
        // A template path that does not exist in the bundle gives null.
        assertNull(FileUtil.getTemplateUrl(DiskWorkspace.bundle(bundleDir), IPath.fromPortableString("none")));
        assertEquals(templates, FileUtil.url2File(new URL("file:" + templates.getAbsolutePath())));
        // An http URL, which also holds a space, converts to a URI without error but maps to no
        // file.
        assertNull(FileUtil.uri2File(FileUtil.url2Uri(new URL("http://localhost/a b"))));
    }

    @Test
    void platformAndStrings() {
        // These assertions expect a host that is neither Windows nor Mac, with / as its file
        // system root.
        assertFalse(FileUtil.isWindows());
        assertFalse(FileUtil.isMac());
        assertFalse(FileUtil.isIOSDevSupported());
        assertTrue(FileUtil.isWindows("win32"));
        assertEquals("/", FileUtil.createDefaultFileSystemRootPath());
        assertEquals("C:/a/b", FileUtil.removeBackslashes("C:\\a\\b"));
        assertEquals("\"a b\"", FileUtil.doubleQuote("a b"));
        assertNull(FileUtil.doubleQuote(null));
    }

    @Test
    void makeWritable() throws Exception {
        File file = write(new File(dir, "r.txt"), "r");
        // Write permission is removed for all users, not only the owner, before makeWritable
        // restores it.
        file.setWritable(false, false);
        FileUtil.makeWritable(file.toPath());
        assertTrue(Files.isWritable(file.toPath()));
    }
}
