/*
 * Hands out reusable objects made by a factory, keeping idle ones in a list that also serves as
 * the lock. acquire takes an idle object, or makes a new one while fewer than max have been made,
 * or else waits until release adds one and wakes every waiter. The constructor makes min objects
 * up front.
 */
package com.ixvovo.base.util;

import com.ixvovo.base.model.Factory;
import com.ixvovo.base.model.Pool;

import java.util.LinkedList;
import java.util.List;

public class DefaultPool<T> implements Pool<T>
{
	private Factory<T> factory;
	private int min, max, amount;
	private List<T> values = new LinkedList<T>();
	
	public DefaultPool(int min, int max, Factory<T> factory)
	{
		this.min = min;
		this.max = max;
		this.factory = factory;
		init();
	}
	
	@Override
	public T acquire()
	{
		try
		{
			synchronized (values)
			{
				if (values.size() == 0)
					if (amount < max)
					{
						// Counted only once made, so a failed create leaves room for the next.
						T value = factory.create();
						amount++;
						return value;
					}

				// The loop checks again after each wake, since another waiter may take the value
				// first.
				while (values.size() == 0)
				{
					values.wait();
				}

				return values.remove(0);
			}
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}

	@Override
	public void release(T value)
	{
		synchronized (values)
		{
			values.add(value);
			values.notifyAll();
		}
	}

	private void init() 
	{
		for (int i=0; i<min; i++)
		{
			values.add(factory.create());
		}
	}
}
