package oracle.eclipse.tools.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's BaseObject, the root of every REST API model object: it knows the object
 * whose list holds it and carries the model's annotations.
 */
public abstract class BaseObject {

    private BaseObject container;
    private final List<Annotation> annotations = new ArrayList<Annotation>();

    /**
     * The object whose containment list holds this one, or null for a top object such as a Root.
     */
    public BaseObject eContainer() {
        return container;
    }

    public List<Annotation> getAnnotations() {
        return annotations;
    }

    /**
     * The first annotation with the given source, or null when there is none.
     */
    public Annotation getAnnotation(String source) {
        for (Annotation annotation : annotations) {
            if (annotation.getSource().equals(source)) {
                return annotation;
            }
        }
        return null;
    }

    /**
     * A list that makes this object the container of every element added to it.
     */
    protected <T extends BaseObject> List<T> containmentList() {
        return new ArrayList<T>() {
            private static final long serialVersionUID = 1L;

            @Override
            public boolean add(T child) {
                ((BaseObject) child).container = BaseObject.this;
                return super.add(child);
            }
        };
    }
}
