/*
 * Maps EMF objects, resources and URIs to workspace files: an object resolves through its
 * resource, and a resource through its URI, normalized first when not platform-relative. Only
 * platform resource URIs yield a file; null or other inputs return null.
 */
package oracle.eclipse.tools.rest.client.util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.URIConverter;

public final class ResourceUtil {

  private ResourceUtil() {
  }

  public static IFile getFile(EObject object) {
    return object == null ? null : getFile(object.eResource());
  }

  public static IFile getFile(Resource resource) {
    if (resource == null) return null; else {
      URI resourceURI = resource.getURI();
      if (resourceURI != null) {
        // Only non-platform URIs are normalized, using the resource set's converter when there is one.
        if (!resourceURI.isPlatformResource())
            resourceURI = getURIConverter(resource).normalize(resourceURI);

        // If normalization still leaves a non-platform URI, the URI overload returns null.
        return getFile(resourceURI);
      }
    }

    return null;
  }

  public static IFile getFile(URI uri) {
    if (uri == null || !uri.isPlatformResource()) return null;

    // Decoding turns escapes such as "%20" into spaces; the returned handle may name a file that
    // does not exist.
    return ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true)));
  }

  public static URIConverter getURIConverter(Resource resource) {
    // Without a resource or resource set, the global converter is used.
    return resource != null && resource.getResourceSet() != null ? resource.getResourceSet().getURIConverter() : URIConverter.INSTANCE;
  }

}
