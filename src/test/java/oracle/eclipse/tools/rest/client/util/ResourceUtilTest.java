/*
 * Checks that ResourceUtil.getFile gives null for an object in no resource, for an object in a
 * resource with a file URI, for an http URI and for null arguments of either overload.
 */
package oracle.eclipse.tools.rest.client.util;

import static org.junit.jupiter.api.Assertions.assertNull;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.junit.jupiter.api.Test;

class ResourceUtilTest {

    @Test
    void onlyPlatformResourceUrisReachTheWorkspace() {
        Resource resource = new ResourceImpl(URI.createFileURI("/tmp/api.ecore"));
        EObject object = EcoreFactory.eINSTANCE.createEClass();
        // Checked both before and after the object joins the resource: a file URI does not reach a
        // workspace file either way.
        assertNull(ResourceUtil.getFile(object));
        resource.getContents().add(object);
        assertNull(ResourceUtil.getFile(object));
        // The casts pick the Resource and URI overloads, since a bare null would be ambiguous.
        assertNull(ResourceUtil.getFile((Resource) null));
        assertNull(ResourceUtil.getFile(URI.createURI("http://localhost/api.ecore")));
        assertNull(ResourceUtil.getFile((URI) null));
    }
}
