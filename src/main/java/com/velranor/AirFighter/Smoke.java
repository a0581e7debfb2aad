/*
 * Smoke particle system: addSmoke places a puff at a world point, update ages every puff on each
 * third call, and render draws each one centered on its point at its current frame, shifted by the
 * camera offset. write and read persist the tick counter and particles; read also rebinds the
 * pictures and appends to the existing list.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Smoke 
{
	private int delay=0;
	private Bitmap []m_pic;
	float m_centerOffsetX;
	float m_centerOffsetY;
	
	private class Particle
	{
		public int age;
		public float x,y;
		public int frame;
	
		/**
		 * A new puff gets age equal to the picture count and frame 0, so with 6 pictures frame
		 * reaches 6 just as age hits 0 and the puff is removed, keeping render within the array.
		 */
		Particle(int age,float x,float y)
		{
			this.age=age;
			this.x=x;
			this.y=y;
			frame=0; 	
		}

		public void write(DataOutputStream f)
				throws IOException
		{
			f.writeInt(age);
			f.writeInt(frame);
			f.writeFloat(x);
			f.writeFloat(y);
		}
		public void read(DataInputStream f)
				throws IOException
		{
			age=f.readInt();
			frame=f.readInt();
			x=f.readFloat();
			y=f.readFloat();
		}
		
	}
	private ArrayList <Particle> particles;
	Smoke(Bitmap []pic)
	{
		m_pic=pic;
		particles=new ArrayList<Particle>();
		// Half the first picture's size, computed with integer division (a 33 px width gives 16),
		// centers every frame on the particle point.
		m_centerOffsetX=(m_pic[0].getWidth())/2;
		m_centerOffsetY=(m_pic[0].getHeight())/2;
	
	}
	/**
	 * The list is nulled here, so no other method may be called afterwards.
	 */
	void dispose()
	{
		particles.clear();
		particles=null;
	}
	public void addSmoke(float x,float y)
	{
		particles.add(new Particle(m_pic.length,x,y));
	}
	public void update()
	{
		delay++;
		// delay runs 1, 2, 3 and resets at 3, so puffs advance on every third call.
		if(delay>2)
		{
			delay=0;
			int l=particles.size();
			for(int i=0;i<l;i++)
			{
				Particle particle=particles.get(i);
				particle.age--;
				particle.frame++;
				if(particle.age<=0)
				{
					// Re-reading the size and stepping i back keeps the element that shifts into
					// slot i from being skipped.
					particles.remove(i);
					l=particles.size();
					i--;
				}
			
			}
		}
	}
	public void render(Canvas canvas,float offsetX,float offsetY)
	{
		int l=particles.size();
		for(int i=0;i<l;i++)
		{
			Particle particle=particles.get(i);
			canvas.drawBitmap(m_pic[particle.frame],particle.x-m_centerOffsetX-offsetX, particle.y-m_centerOffsetY-offsetY,null); 
		}
	}
	public void write(DataOutputStream f)
			throws IOException
	{
		f.writeInt(delay);
		int c=particles.size();
		f.writeInt(c);
		for(int i=0;i<c;i++)
			particles.get(i).write(f);
		
	}
	public void read(Bitmap []mSmokePic,DataInputStream f)
			throws IOException
	{
		delay=f.readInt();
		m_pic=mSmokePic;
		m_centerOffsetX=(m_pic[0].getWidth())/2;
		m_centerOffsetY=(m_pic[0].getHeight())/2;
		int c=f.readInt();
		for(int i=0;i<c;i++)
		{
			// The constructor values are overwritten by read, which consumes age, frame, x and y
			// in the same order write emitted them.
			Particle o=new Particle(0,0,0);
			o.read(f);
			particles.add(o);
		}
			
	}

}
