// Stand-in for OkGo 3's BitmapConvert: decodes the body as an image.
package com.lzy.okgo.convert;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

public class BitmapConvert implements Converter<Bitmap> {
    @Override
    public Bitmap convertResponse(Response response) throws Throwable {
        try {
            return BitmapFactory.decodeStream(response.body().byteStream());
        } finally {
            response.close();
        }
    }
}
