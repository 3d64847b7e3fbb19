// Stand-in for MVPArms (not served): ImageLoader, as the code names it. The app only passes it
// around (AppComponent.d() into presenters); nothing loads an image through it.
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
