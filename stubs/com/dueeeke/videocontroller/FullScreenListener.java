// Stand-in for the DKVideoPlayer fork's FullScreenListener (com.dueeeke, not served): told when the
// player enters (a) and leaves (b) full screen.
package com.dueeeke.videocontroller;

public interface FullScreenListener {
    void a();

    void b();
}
