/*
 * Holds one node of the path tree built by PathDirective: the source path, its generated model,
 * its parent and child wrappers, and the models made for each request. The caller is the
 * ChildPathGenModel through which the parent reaches this path. It stays null until setCaller is
 * called, and until then the accessor getters return null.
 */
package oracle.eclipse.tools.rest.client.directives;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import oepe.rest.client.eclipse.generator.PathObjectGenModel;

import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.Request;

public class PathWrapper {

	Path path;
	PathObjectGenModel target;
	PathObjectGenModel.ChildPathGenModel caller;
	PathWrapper parent;
	List<PathWrapper> children = new ArrayList<>();
	Map<Request, List<PathObjectGenModel.RequestGenModel>> requestToModelMap;

	public PathWrapper(Path path, PathWrapper parent, PathObjectGenModel target) {
		this.path = path;
		this.parent = parent;
		this.target = target;
	}

	public Path getPath() {
		return path;
	}

	public PathObjectGenModel.ChildPathGenModel getCaller() {
		return caller;
	}

	public void setCaller(PathObjectGenModel.ChildPathGenModel caller) {
		this.caller = caller;
	}

	public String getAccessor() {
		return hasCaller() ? caller.getGetterName() : null;
	}

	public String getAccessorType() {
		return hasCaller() ? caller.getType() : null;
	}

	public List<PathObjectGenModel.PathVariableGenModel> getAccessorParameters() {
		return hasCaller() ? caller.getParameters() : null;
	}

	boolean hasParent() {
		if (parent != null) {
			return true;
		}
		return false;
	}

	boolean hasCaller() {
		if (caller != null) {
			return true;
		}
		return false;
	}

	public List<PathWrapper> getChildren() {
		return children;
	}

	/**
	 * Recurses through parents first, so the list runs from the topmost ancestor down to this node
	 * and holds only wrappers that have a caller. For root, a, b where only a and b have callers,
	 * b yields [a, b].
	 */
	public List<PathWrapper> getHeirarchy() {
		List<PathWrapper> heirarchy = new ArrayList<>();
		if (hasParent()) {
			heirarchy.addAll(parent.getHeirarchy());
		}
		if (hasCaller()) {
			heirarchy.add(this);
		}
		return heirarchy;
	}

	public PathObjectGenModel getTarget() {
		return target;
	}

	/**
	 * Created on first use as an IdentityHashMap, so requests are keyed by reference and equal but
	 * distinct Request objects keep separate entries.
	 */
	public Map<Request, List<PathObjectGenModel.RequestGenModel>> getRequestToModelMap() {
		if (requestToModelMap == null) {
			requestToModelMap = new IdentityHashMap<Request, List<PathObjectGenModel.RequestGenModel>>();
		}
		return requestToModelMap;
	}

}
