package com.cyverix.driver.component_base.util;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;

/**
 * An ImageGetter that fetches the image from a URL and uses it as a Drawable for TextViews.
 * Intended to be used as a parameter for <code>Html.fromHtml</code>.
 */
public class ZImageGetter implements Html.ImageGetter {

  TextView container;
  URI baseUri;

  private boolean matchParentWidth;
  /**
   * Images asked of this ZImageGetter.
   */
  private int urlNum = 0;
  /**
   * baseUri stays null here, so each source must be an absolute URL.
   */
  public ZImageGetter(final TextView textView) {
    this.container = textView;
    this.matchParentWidth = false;
  }
  public ZImageGetter(final TextView textView, final String baseUrl) {
    this.container = textView;
    if (baseUrl != null) {
      this.baseUri = URI.create(baseUrl);
    }
  }
  public ZImageGetter(final TextView textView, final String baseUrl, boolean matchParentWidth) {
    this.urlNum = 0;
    this.container = textView;
    this.matchParentWidth = matchParentWidth;
    if (baseUrl != null) {
      this.baseUri = URI.create(baseUrl);
    }
  }
  @Override
  public Drawable getDrawable(final String source) {
    Log.e("urls", source);
    // This placeholder is returned at once. Its bounds stay zero until a download fills it.
    final ImageGetterAsyncTask.UrlDrawable urlDrawable = new ImageGetterAsyncTask.UrlDrawable();

    // only the first images start a download
      urlNum++;
    // The counter is incremented before the test, so only the first 19 calls on this getter
    // start a download. Later images keep an empty placeholder.
    if(urlNum<20) {
      final ImageGetterAsyncTask asyncTask =
              new ImageGetterAsyncTask(urlDrawable, this, container, matchParentWidth);

      Log.e("urls", source);
      asyncTask.execute(source);

    }
    // return reference to URLDrawable which will asynchronously load the image specified in the src tag
    return urlDrawable;
  }

  /**
   * Static inner {@link AsyncTask} that keeps a {@link WeakReference} to the {@link UrlDrawable}
   * and {@link ZImageGetter}.
   *
   * This way, if the AsyncTask has a longer life span than the UrlDrawable,
   * we won't leak the UrlDrawable or the ZImageGetter.
   */
  private static class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable>  {
    private final WeakReference<UrlDrawable> drawableReference;
    private final WeakReference<ZImageGetter> imageGetterReference;
    private final WeakReference<View> containerReference;
    private boolean matchParentWidth;
    private String source;
    private float scale = 1.0f;

    public ImageGetterAsyncTask(UrlDrawable drawable ,ZImageGetter imageGetter, View container, boolean matchParentWidth) {
      this.drawableReference = new WeakReference<UrlDrawable>(drawable);
      this.imageGetterReference = new WeakReference<ZImageGetter>(imageGetter);
      this.containerReference = new WeakReference<View>(container);
      this.matchParentWidth = matchParentWidth;
    }

    @Override
    protected Drawable doInBackground(String... params) {
      source = params[0];
      Log.e("doInBackground",source);
      return fetchDrawable(source);
    }

    @Override
    protected void onPostExecute(Drawable result) {
      // A failed fetch gives null and leaves the placeholder drawing nothing.
      if (result == null) {
      } else {
          // set the correct bound according to the result from HTTP call
          UrlDrawable urlDrawable = drawableReference.get();
          if (urlDrawable == null) {
              return;
          }
          // scale was set in the background. For example, a 1080 px wide container and a 540 px
          // image give scale 2.0, so the bounds become 1080 by twice the height.
          urlDrawable.setBounds(0, 0, (int) (result.getIntrinsicWidth() * scale),
              (int) (result.getIntrinsicHeight() * scale));

          // change the reference of the current drawable to the result
          // from the HTTP call
          urlDrawable.drawable = result;

          ZImageGetter imageGetter = imageGetterReference.get();
          if (imageGetter == null) {
              return;
          }

          // force redraw the ZImageGetter
          imageGetter.container.invalidate();
          // Redraw the image by resetting the container's text
          imageGetter.container.setText(imageGetter.container.getText());
      }
    }

    /**
     * Get the Drawable from URL
     */
    private Drawable fetchDrawable(String urlString) {
      try (InputStream is = fetch(urlString)) {
        Drawable drawable = Drawable.createFromStream(is, "src");
        scale = getScale(drawable);
        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale),
            (int) (drawable.getIntrinsicHeight() * scale));
        return drawable;
      } catch (Exception e) {
        // Any failure becomes null, including the null stream returned once the getter has been
        // collected.
        return null;
      }
    }

    private float getScale(Drawable drawable) {
      View container = containerReference.get();
      if (matchParentWidth && container != null && container.getWidth() > 0) {
        // A container not yet laid out has width 0 and keeps the image at its own size.
        return (float) container.getWidth()/ drawable.getIntrinsicWidth();
      }
      return 1f;
    }

    private InputStream fetch(String urlString) throws IOException {
        ZImageGetter imageGetter = imageGetterReference.get();
      if (imageGetter == null) {
        return null;
      }

      if (imageGetter.baseUri != null) {
        // Relative sources resolve against baseUri, and absolute ones stay unchanged.
        return (InputStream) imageGetter.baseUri.resolve(urlString).toURL().getContent();
      }

      return (InputStream) URI.create(urlString).toURL().getContent();

    }

    /**
     * Html holds this placeholder, which draws the fetched drawable once it is assigned.
     */
    public static class UrlDrawable extends BitmapDrawable {
      protected Drawable drawable;

      @Override
      public void draw(Canvas canvas) {
        // override the draw to facilitate refresh function later
        if (drawable != null) {
          drawable.draw(canvas);
        }
      }
    }
  }
}
