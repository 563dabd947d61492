/*
 * Wraps a byte array as a Resource whose size is the array length and whose recycle method does
 * nothing.
 */
package app.bytes;

import androidx.annotation.NonNull;

import util.Checks;

import resource.Resource;

public class ByteArrayResource implements Resource<byte[]> {

    private final byte [] bytes;

    public ByteArrayResource(byte [] bytes){
        this.bytes = Checks.checkNotNull(bytes);
    }
    @Override
    public void recycle() {
        //No op
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        // The stored array itself is returned, not a copy, so any change made through it is seen
        // by every caller of get.
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }
}
