/*
 * Static helpers for the REST client generator that move files between the local file system and
 * the Eclipse workspace, find template folders inside an OSGi bundle, normalise paths and detect
 * the SWT platform. Template lookup runs getTemplateUrl, then url2Uri, then uri2File, so a bundle
 * entry becomes a java.io.File only when it resolves to a file: URL. Folder copies go through
 * copyFolder, which clears the destination subtree and then recurses through copyFolderImpl into
 * copy for each file. Failures in workspace copies are logged and rethrown as CoreException, while
 * deletes and stream closes log their errors and do not throw.
 */
package oracle.eclipse.tools.rest.client;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;

import oracle.eclipse.tools.common.util.logging.LoggingService;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.osgi.framework.Bundle;

@SuppressWarnings(value = "all")
public class FileUtil {

    /**
     * Creates targetName in targetFolder from srcName in sourceFolder. An existing target is left
     * untouched unless force is set; in that case it is deleted first, since IFile.create fails on
     * a resource that already exists. The stream is closed by try-with-resources even when create
     * throws. Each workspace, URI or I/O failure is logged under the plugin id and rethrown as a
     * CoreException that carries only the original message.
     */
    public static void copy(File sourceFolder, String srcName, IFolder targetFolder, String targetName, boolean force)
            throws CoreException {
        try {
            IFile targetFile = targetFolder.getFile(targetName);
            if (!targetFile.exists() || force) {
                if (force) {
                    targetFile.delete(true, null);
                }
                try (InputStream is = getStream(sourceFolder, srcName)) {
                    targetFile.create(is, true, null);
                }
            }
        } catch (CoreException e) {
            LoggingService.logException("oracle.eclipse.tools.rest.client", e);
            throw new CoreException(new Status(Status.ERROR, "NONE", e.getLocalizedMessage()));
        } catch (URISyntaxException e) {
            LoggingService.logException("oracle.eclipse.tools.rest.client", e);
            throw new CoreException(new Status(Status.ERROR, "NONE", e.getLocalizedMessage()));
        } catch (IOException e) {
            LoggingService.logException("oracle.eclipse.tools.rest.client", e);
            throw new CoreException(new Status(Status.ERROR, "NONE", e.getLocalizedMessage()));
        }
    }

    /**
     * Opens a plain file stream on folder/fileName, or returns null when folder is null; the
     * caller must close the stream.
     */
    public static InputStream getStream(File folder, String fileName) throws IOException, URISyntaxException {
        if (folder != null) {
            File srcFile = new File(folder, fileName);
            return new FileInputStream(srcFile);
        }
        return null;
    }

    /**
     * Makes sure the workspace file exists, creating it empty if needed, then opens a java.io
     * stream on its local location. FileOutputStream truncates any existing content, so the caller
     * rewrites the file from scratch and must close the stream.
     */
    public static OutputStream getOutStream(IFolder targetFolder, String fileName)
            throws CoreException, FileNotFoundException {
        IFile file = targetFolder.getFile(fileName);
        if (!file.exists()) {
            file.create(new ByteArrayInputStream("".getBytes()), true, null);
        }
        File javaFile = new File(file.getLocationURI());
        return new FileOutputStream(javaFile);
    }

    /**
     * Returns the folder at folderPath under parent, creating it with force and local flags when
     * absent; the parent must already exist for the create call to succeed.
     */
    public static IFolder getOrCreateFolder(IContainer parent, IPath folderPath) throws CoreException {
        IFolder folder = parent.getFolder(folderPath);
        if (!folder.exists()) {
            folder.create(true, true, null);
        }
        return folder;
    }

    /**
     * Resolves a bundle entry to a local directory, or returns null when the entry is missing or
     * does not map to a file: URI.
     */
    public static File getTemplateDirectory(Bundle bundle, IPath path) throws IOException {
        URL templateURL = getTemplateUrl(bundle, path);
        if (templateURL != null) {
            return url2File(templateURL);
        }
        return null;
    }

    /**
     * URLs from FileLocator can hold raw spaces that URI rejects, so each space is escaped first;
     * for example, file:/opt/my templates/ becomes file:/opt/my%20templates/. If parsing still
     * fails, a URI is built from the path alone, which has no scheme, so uri2File returns null for
     * it. Null is returned when both attempts fail.
     */
    public static URI url2Uri(URL url) {

        // -- try weird manual encode
        String urlStr = url.toString();
        urlStr = urlStr.replace(" ", "%20"); //$NON-NLS-1$ //$NON-NLS-2$

        URI uri = null;
        try {
            uri = new URI(urlStr);
        } catch (final URISyntaxException ex) {
            try {
                uri = new URI(url.getPath());
            } catch (final URISyntaxException ignored) {
                uri = null;
            }
        }
        return uri;
    }

    public static File url2File(URL templateURL) {
        URI uri = url2Uri(templateURL);
        return uri2File(uri);
    }

    /**
     * Converts only absolute URIs with the file scheme, because the File(URI) constructor throws
     * IllegalArgumentException for anything else; every other input, including null, yields null.
     */
    public static File uri2File(URI uri) {
        if (uri != null && uri.isAbsolute() && "file".equals(uri.getScheme())) { //$NON-NLS-1$
            return new File(uri);
        }
        return null;
    }

    /**
     * find looks up the path inside the bundle with an empty override map, and toFileURL then
     * turns the bundle URL into a file: URL, extracting the entry to a cache when the bundle is
     * not unpacked. Null means the entry was not found.
     */
    public static URL getTemplateUrl(Bundle bundle, IPath path) throws IOException {
        URL adfmUrl = FileLocator.find(bundle, path, Collections.emptyMap());
        if (adfmUrl != null) {
            return FileLocator.toFileURL(adfmUrl);
        }
        return null;
    }

    /** return the suggested storage location when saving files, for this platform
     *
     * @return String containing the root path */
    public static String createDefaultFileSystemRootPath() {
        // SWT platform names win32 and wpf count as Windows and get the c:\ root; every other
        // platform gets the Unix root.
        String platform = SWT.getPlatform();
        return isWindows(platform) ? "c:\\" : "/";
    }

    public static boolean isWindows(String platform) {
        return (platform.equals("win32") || platform.equals("wpf"));

    }

    public static boolean isWindows() {
        return isWindows(SWT.getPlatform());
    }

    public static boolean isMac() {
        String platform = SWT.getPlatform();
        return ("carbon".equals(platform) || "cocoa".equals(platform));
    }

    /** Can we build iOS projects on this platform? */
    public static boolean isIOSDevSupported() {
        return isMac();
    }

    /**
     * Replaces dest/<last segment of sourceFolder> with a fresh copy; for example, copying
     * /tmp/templates into gen yields gen/templates. The existing subtree is deleted first, so the
     * per-file copies, which never force, create every file anew.
     */
    public static void copyFolder(File sourceFolder, IFolder dest, boolean force) throws CoreException {

        // remove source root folder in destination folder
        IFolder destFolder = dest.getFolder(new Path(sourceFolder.getAbsolutePath()).lastSegment());
        if (destFolder.exists()) {
            destFolder.delete(true, null);
        }

        copyFolderImpl(sourceFolder, dest);
    }

    /**
     * Mirrors one directory level: it creates the matching workspace folder, recurses into
     * subdirectories, and copies plain files without forcing, so files already present are kept. A
     * srcDir that is not a directory is ignored.
     */
    private static void copyFolderImpl(File srcDir, IFolder dest) throws CoreException {

        if (srcDir.isDirectory()) {
            IFolder destDir = dest.getFolder(new Path(srcDir.getAbsolutePath()).lastSegment());
            if (!destDir.exists()) {
                destDir.create(true, true, null);
            }

            for (File file : srcDir.listFiles()) {
                if (file.isDirectory())
                    copyFolderImpl(file, destDir);
                else
                    copy(srcDir, file.getName(), destDir, file.getName(), false);
            }
        }
    }

    /** Get a file's absolute path in a stable format. Typically
     * this means replacing backslashes by forward slashes.
     *
     * @param file
     * @return absolute path */
    public static String getPortableAbsPath(File file) {
        if (file != null) {
            return removeBackslashes(file.getAbsolutePath());
        }
        return null;
    }

    /** Get a resource's absolute path in a stable format. Typically
     * this means replacing backslashes by forward slashes.
     *
     * @param res
     * @return absolute path */
    public static String getPortableAbsPath(IResource res) {
        // The resource's local file-system location is used, which Eclipse reports as null for
        // resources with no local location, giving null here.
        if (res != null) {
            return getPortableAbsPath(res.getLocation());
        }
        return null;
    }

    public static String getPortableAbsPath(IPath path) {
        if (path != null) {
            return removeBackslashes(path.toOSString());
        }
        return null;
    }

    /**
     * replaceAll takes a regular expression, so the backslash is escaped twice in the pattern.
     * Each backslash becomes a forward slash; for example, C:\work\api.json becomes
     * C:/work/api.json.
     */
    public static String removeBackslashes(String str) {
        if (str != null) {
            return str.replaceAll("\\\\", "\\/");
        }
        return null;
    }

    /**
     * Wraps the text in double quotes without escaping any quotes inside it; null stays null.
     */
    public static String doubleQuote(String str) {
        if (str != null) {
            return String.format("\"%s\"", str);
        }
        return null;
    }

    /**
     * Close failures are logged instead of thrown, so this can run in cleanup paths; a null stream
     * is ignored.
     */
    public static void safeClose(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException ioe) {
                LoggingService.logException("oracle.eclipse.tools.rest.client", ioe);
            }
        }
    }

    /**
     * Deletes depth first because File.delete fails on a non-empty directory. The return value
     * reports only whether fileOrDir itself was removed, so a child that could not be deleted
     * shows up as false for its parent. A SecurityException in this call is logged and yields
     * false.
     */
    public static boolean safeDelete(final File fileOrDir) {
        try {
            if (fileOrDir.isDirectory()) {
                for (File child : fileOrDir.listFiles()) {
                    safeDelete(child);
                }
            }
            return fileOrDir.delete();
        } catch (SecurityException se) {
            LoggingService.logException("oracle.eclipse.tools.rest.client", se);
            return false;
        }
    }

    /**
     * Passing false for ownerOnly grants write permission to every user rather than only the
     * owner, where the file system allows it.
     */
    public static void makeWritable(java.nio.file.Path targetPath) throws IOException {
        targetPath.toFile().setWritable(true, false);
    }
}
