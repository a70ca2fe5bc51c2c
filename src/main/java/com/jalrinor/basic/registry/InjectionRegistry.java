package com.jalrinor.basic.registry;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a base class to the implementation class the app registered for it, and hands out one
 * instance per base class.
 */
public class InjectionRegistry {

	private static final InjectionRegistry INSTANCE = new InjectionRegistry();

	private final Map<Class<?>, Class<?>> classes = new HashMap<Class<?>, Class<?>>();
	private final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();

	public static InjectionRegistry get() {
		return INSTANCE;
	}

	public synchronized <T> void registerClass(Class<T> base,
			Class<? extends T> implementation) {
		classes.put(base, implementation);
		instances.remove(base);
	}

	/**
	 * Returns the instance of the class registered for base, or of base itself when nothing is
	 * registered. The class needs a public no-argument constructor.
	 */
	public synchronized <T> T getInstance(Class<T> base) {
		Object instance = instances.get(base);
		if (instance == null) {
			Class<?> type = classes.get(base);
			if (type == null) {
				type = base;
			}
			try {
				instance = type.newInstance();
			} catch (Exception e) {
				throw new IllegalStateException("Cannot create " + type.getName(), e);
			}
			instances.put(base, instance);
		}
		return base.cast(instance);
	}
}
