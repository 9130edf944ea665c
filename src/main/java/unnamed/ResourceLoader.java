/*
 * Static registry of images and MIDI players keyed by their resource path. Callers queue paths
 * with addImage and addSound, which skip duplicates. One call to load then creates every entry in
 * queue order, steps the given progress bar and sets the loaded flag. Paths queued after load are
 * not loaded unless load runs again. Lookups log a message and return null for a path that was
 * never loaded.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class ResourceLoader 
{
	public static Vector imagePaths = new Vector();
	public static Vector soundPaths = new Vector();
	public static Hashtable images = new Hashtable(); 
	public static Hashtable sounds = new Hashtable(); 
	
	private static ProgressBar listener = null;
	private static boolean loaded=false;
	
	public static Throwable loadError;
	public static String lastLoadedPath;
	
	public static void addImage(String path)
	{
		if (! imagePaths.contains(path))
			imagePaths.addElement(path);
	}
	
	public static void addSound(String path)
	{
		if (! soundPaths.contains(path))
			soundPaths.addElement(path);
	}
	
	public static void load(ProgressBar pb) throws Exception
	{
		listener = pb;
		listener.setMaximum(getResourceCount());
		
		// Updated before each resource is created, so the catch can report the path that failed.
		String path="";
		
		try
		{
			for (int i = 0; i < imagePaths.size(); i++)
			{
				path = (String) imagePaths.elementAt(i);
				Image img = Image.createImage(path);
				images.put(imagePaths.elementAt(i), img);
				
				listener.step();
			}
			
			for (int i = 0; i < soundPaths.size(); i++)
			{				
				path=(String) soundPaths.elementAt(i);
				
				Player p=Manager.createPlayer(
				ResourceLoader.class.getResourceAsStream(path) ,"audio/midi");
				
				sounds.put(soundPaths.elementAt(i), p);
				
				listener.step();
			}
		
			loaded=true;
			
			pb.step();
		}
		catch (Throwable t)
		{
			// Keeps the cause and the path for LoadingCanvas to display, then passes the failure
			// to the caller as a plain Exception.
			loadError = t;
			lastLoadedPath = path;
			throw new Exception("ResourceLoader: " + t);
		}
	}
	
	public static Image getImage(String id)
	{
		Image img=(Image)images.get(id);
		
		if (img == null)
		{
			System.out.println("ResourceLoader.getImage() null " + id);
		}
		return img;
	}

	public static Player getPlayer(String id)
	{
		Player p=(Player)sounds.get(id);
		
		if (p == null)
		{
			System.out.println("ResourceLoader.getImage() null " + id);
		}
		return p;
	}
	
	public static void paintLoading(Graphics g)
	{
		if (listener != null)
		{
			listener.paint(g);
		}
	}
	
	public static int getResourceCount()
	{
		return imagePaths.size();
	}
	
	public static boolean isLoaded()
	{
		return loaded;
	}
}
