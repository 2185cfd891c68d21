/*
 * Dynamic proxies answer IFolder, IFile and Bundle calls from a directory on disk: each handle
 * wraps a File, getFile and getFolder make child handles, and any method not switched on throws
 * UnsupportedOperationException.
 */
package workspace;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Stand-in for the IDE workspace and a plug-in bundle: IFolder and IFile handles backed by a
 * directory on disk, and a Bundle whose entries are the files of a directory. Only the members
 * that FileUtil and the example call are answered; any other call fails.
 */
public final class DiskWorkspace implements InvocationHandler {

    private final File file;

    private DiskWorkspace(File file) {
        this.file = file;
    }

    /**
     * A workspace folder handle on the directory, which need not exist yet.
     */
    public static IFolder folder(File dir) {
        return (IFolder) Proxy.newProxyInstance(IFolder.class.getClassLoader(), new Class<?>[] { IFolder.class }, new DiskWorkspace(dir));
    }

    private static IFile file(File file) {
        return (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class }, new DiskWorkspace(file));
    }

    /**
     * A bundle whose getEntry serves the files under the directory.
     */
    public static Bundle bundle(File dir) {
        return (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class }, (proxy, method, args) -> {
            if (method.getName().equals("getEntry")) {
                File entry = new File(dir, (String) args[0]);
                return entry.exists() ? entry.toURI().toURL() : null;
            }
            return objectMethod(proxy, method, args, dir);
        });
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (method.getName()) {
            case "exists":
                return file.exists();
            case "getFile":
                return file(new File(file, args[0].toString()));
            case "getFolder":
                return folder(new File(file, args[0].toString()));
            case "getLocation":
                return org.eclipse.core.runtime.Path.fromOSString(file.getAbsolutePath());
            case "getLocationURI":
                return file.toURI();
            case "create":
                create(args[0]);
                return null;
            case "delete":
                delete();
                return null;
            default:
                return objectMethod(proxy, method, args, file);
        }
    }

    private void create(Object contents) throws CoreException {
        try {
            // A null source makes a directory here, where Eclipse's IFile.create makes an empty
            // file.
            if (contents instanceof InputStream) {
                Files.copy((InputStream) contents, file.toPath());
            } else {
                Files.createDirectories(file.toPath());
            }
        } catch (IOException e) {
            throw new CoreException(new Status(IStatus.ERROR, "workspace", e.toString(), e));
        }
    }

    private void delete() throws CoreException {
        if (!file.exists()) {
            return;
        }
        try (Stream<java.nio.file.Path> tree = Files.walk(file.toPath())) {
            for (java.nio.file.Path path : (Iterable<java.nio.file.Path>) tree.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(path);
            }
        } catch (IOException e) {
            throw new CoreException(new Status(IStatus.ERROR, "workspace", e.toString(), e));
        }
    }

    private static Object objectMethod(Object proxy, Method method, Object[] args, File file) {
        switch (method.getName()) {
            case "toString":
                return file.toString();
            case "hashCode":
                return file.hashCode();
            case "equals":
                // Two handles on the same path are unequal here, unlike Eclipse resources, which
                // compare by path.
                return proxy == args[0];
            default:
                throw new UnsupportedOperationException(method.getName() + " is not stood in for");
        }
    }
}
