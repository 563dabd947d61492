/*
 * Lets the same ByteBuffer be read again from its start by setting its position to zero on each
 * rewind. A nested factory wraps any given buffer in this way.
 */
package app.bytes;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import data.Rewinder;

public class ByteBufferRewinder implements Rewinder<ByteBuffer> {

    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer){
        this.buffer = buffer;
    }
    /**
     * Only the position is reset, so the limit and the contents stay as they are.
     */
    @NonNull
    @Override
    public ByteBuffer rewind() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * Nothing is released here, because this class only holds a reference to the buffer.
     */
    @Override
    public void cleanup() {

    }

    public static class ByteBufferRewinderFactory implements Rewinder.Factory<ByteBuffer>{

        @NonNull
        @Override
        public Rewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
