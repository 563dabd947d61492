package com.zalritro.appcommons.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.squareup.picasso.Transformation;

public class BlurTransformation implements Transformation{

    RenderScript rs;
    
    /**
     * One RenderScript context per instance, reused by every transform call.
     */
    public BlurTransformation(Context context) {
        super();
        rs = RenderScript.create(context);
    }
    @Override
    public Bitmap transform(Bitmap source) {
        // Create another bitmap that will hold the results of the filter.
        Bitmap blurredBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                Bitmap.Config.ARGB_8888);
        // Allocate memory for Renderscript to work with
        Allocation input = Allocation.createFromBitmap(rs, source,
        Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        // Same type as the input, so the result has the source's size and pixel format.
        Allocation output = Allocation.createTyped(rs, input.getType());
        // Load up an instance of the specific script that we want to use.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        // Set the blur radius
        script.setRadius(10.f);
        // Start the ScriptIntrinisicBlur
        script.forEach(output);
        // Copy the output to the blurred bitmap
        output.copyTo(blurredBitmap);
        input.destroy();
        output.destroy();
        script.destroy();
        // Picasso requires recycling the source when a different bitmap is returned; the source
        // must not be used after this.
        source.recycle();
        return blurredBitmap;
    }
    
    @Override
    public String key() {
        // Constant key, so every instance yields the same cache key for a given image.
        return "blur";
    }
    
}
