// Stand-in for MVPArms (not served): ImageLoader. The app only passes it around
// (AppComponent.imageLoader() into presenters); nothing loads an image through it.
package com.jess.arms.http.imageloader;

/**
 * This stub has no members, unlike MVPArms, whose ImageLoader loads and clears images through a
 * settable strategy.
 */
public final class ImageLoader {
}
