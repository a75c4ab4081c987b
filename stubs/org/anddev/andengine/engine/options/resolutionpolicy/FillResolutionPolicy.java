// Stand-in for AndEngine GLES1's FillResolutionPolicy: the render view fills the space it is given.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
