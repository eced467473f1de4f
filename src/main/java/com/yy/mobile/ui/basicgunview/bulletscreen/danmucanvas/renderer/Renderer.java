/*
 * Abstract base for renderers; it adds nothing to IRenderer.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.renderer;

public abstract class Renderer implements IRenderer {
}
