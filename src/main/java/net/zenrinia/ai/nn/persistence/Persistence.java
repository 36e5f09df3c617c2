package net.zenrinia.ai.nn.persistence;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores objects in files and reads them back, by Java serialization.
 */
public class Persistence
{
    public static void store(Object object, String file) throws Exception
    {
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
        try
        {
            out.writeObject(object);
        }
        finally
        {
            out.close();
        }
    }

    /**
     * Returns null when the file holds an object of another type.
     */
    public static Object retrieve(String file, Class type) throws Exception
    {
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
        try
        {
            Object object = in.readObject();
            return type.isInstance(object) ? object : null;
        }
        finally
        {
            in.close();
        }
    }
}
