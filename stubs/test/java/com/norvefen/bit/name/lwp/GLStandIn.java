// Stand-in for the GPU's OpenGL ES 2.0 (libGDX's GL20 and Android's GL10), which this machine
// lacks: it hands out new handles, reports shaders compiled and programs linked, and draws nothing.
package com.norvefen.bit.name.lwp;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GLStandIn implements InvocationHandler {
	private int handles;

	public static Object create() {
		return Proxy.newProxyInstance(GLStandIn.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class}, new GLStandIn());
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
		String name = method.getName();
		Class<?> type = method.getReturnType();
		if (method.getDeclaringClass() == Object.class)
			return method.invoke(this, args);
		if (name.startsWith("glGen") || name.startsWith("glCreate")) {
			if (type == int.class)
				return ++handles;
			IntBuffer buffer = (IntBuffer) args[1];
			for (int i = 0; i < (Integer) args[0]; i++)
				buffer.put(buffer.position() + i, ++handles);
			return null;
		}
		// Every shader and program reports compiled and linked whatever its source, while a real
		// GL reports failures.
		if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
			int parameter = (Integer) args[1];
			IntBuffer buffer = (IntBuffer) args[2];
			buffer.put(buffer.position(), parameter == GL20.GL_COMPILE_STATUS || parameter == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		}
		if (type == String.class)
			return "OpenGL ES 2.0";
		return type == void.class || !type.isPrimitive() ? null : Array.get(Array.newInstance(type, 1), 0);
	}
}
