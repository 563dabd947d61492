/*
 * Static pass-throughs to Drawable and TypedArray methods that take a Theme or report
 * configuration changes, so callers reach them through one class.
 */
package compat;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DrawableInflater {
	@NonNull
	public static Drawable createDrawableFromXml(@NonNull Resources r, @NonNull XmlPullParser parser, @NonNull AttributeSet attrs, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
		// Builds the Drawable named by the parser's current start tag. The theme may be null.
		return Drawable.createFromXmlInner(r, parser, attrs, theme);
	}

	public static int getChangingConfigurations(@NonNull TypedArray typedArray) {
		return typedArray.getChangingConfigurations();
	}

	public static void inflateDrawable(@NonNull Drawable drawable, @NonNull Resources r, @NonNull XmlPullParser parser, @NonNull AttributeSet attrs, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
		// Fills an existing drawable from XML, with the parser positioned at its start tag.
		drawable.inflate(r, parser, attrs, theme);
	}
}
