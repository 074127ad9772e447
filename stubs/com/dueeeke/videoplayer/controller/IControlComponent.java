// Stand-in for the DKVideoPlayer fork (com.dueeeke, not served): a view a controller holds.
package com.dueeeke.videoplayer.controller;

/**
 * Empty here; DKVideoPlayer's IControlComponent declares attach, getView and the state callbacks.
 */
public interface IControlComponent {
}
