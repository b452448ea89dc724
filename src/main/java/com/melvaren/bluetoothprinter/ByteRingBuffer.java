/*
 * Keeps bytes in a fixed array that write fills and read drains, each index wrapping to 0 at the
 * array's end. read, write and clear take a private lock, while the Unlocked variants, reset and
 * isEmpty do not.
 */
package com.melvaren.bluetoothprinter;

public class ByteRingBuffer
{
    private final Object lock = new Object();
    byte[] buffer;
    int writePos = 0;
    int readPos = 0;
    int capacity;

    public ByteRingBuffer(int capacity_)
    {
        capacity = capacity_;
        buffer = new byte[capacity];
    }

    public byte read()
    {
        synchronized(lock)
        {
            return readUnlocked();
        }
    }

    public void write(byte data)
    {
        synchronized(lock)
        {
            writeUnlocked(data);
        }
    }

    public byte readUnlocked()
    {
        // With capacity 4, readPos steps 2, 3, then wraps to 0; writeUnlocked wraps writePos the
        // same way.
        byte data = buffer[readPos++];
        if (readPos > capacity-1)
        {
            readPos = 0;
        }
        return data;
    }

    public void writeUnlocked(byte data)
    {
        buffer[writePos++] = data;
        if (writePos > capacity-1)
        {
            writePos = 0;
        }
    }

    public void clear()
    {
        synchronized(lock)
        {
            reset();
        }
    }

    public void reset()
    {
        readPos = 0;
        writePos = 0;
    }

    public boolean isEmpty()
    {
        return readPos == writePos;
    }
}
