/*
 * Runs the plug-in bundle inside a real OSGi framework and drives it against a
 * `ModelServerStandIn` on a free local port. Every bundle jar on the test class path is installed
 * except the framework's own and any copy of the plug-in. The plain batik, xmlgraphics-commons and
 * xml-apis-ext jars are packed by `wrap` into one generated bundle. The built jar named by the
 * `bundle.jar` property is then installed and started. All further calls go through classes loaded
 * from that bundle, using `call`, so the test checks what the plug-in itself sees rather than the
 * test class path.
 */
package de.vw.exam.client.rpc.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import modelserver.ModelServerStandIn;

import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Does the host's part: starts an OSGi framework with the Eclipse platform's bundles of the test
 * classpath, installs the built jar, starts it, and through classes loaded from it creates the
 * server, logs in, calls a service and logs out.
 */
class PluginBundleIT {

	/** The plain batik jars that an Eclipse host ships as this one bundle. */
	private static final String BATIK = "org.apache.batik.css";

	@Test
	void thePluginStartsInItsHostAndCallsTheServer() throws Exception {
		// The `bundle.jar` system property must be set; without it `getProperty` gives null and
		// the `File` constructor throws a `NullPointerException`.
		File jar = new File(System.getProperty("bundle.jar"));
		// Port 0 lets the server pick a free port; the proxy below reads the chosen endpoint back
		// through `getEndpoint`.
		ModelServerStandIn standIn = ModelServerStandIn.start(0);
		// The first `FrameworkFactory` that `ServiceLoader` finds is used, and `next()` throws if
		// none is on the class path. The storage directory sits beside the jar and is cleaned on
		// first init, so bundles from an earlier run are not reused.
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next()
				.newFramework(Map.of(Constants.FRAMEWORK_STORAGE, new File(jar.getParentFile(), "osgi").getPath(),
						Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT,
						"osgi.contextClassLoaderParent", "boot"));
		// The `finally` block stops the framework and the HTTP server even when an assertion
		// fails.
		try {
			framework.start();
			BundleContext context = framework.getBundleContext();
			List<File> batik = new ArrayList<>();
			// The class path that surefire passes is preferred, with the JVM's own class path as
			// the fallback.
			for (String entry : System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"))
					.split(File.pathSeparator)) {
				File file = new File(entry);
				String name = symbolicName(file);
				// A null name covers directories and jars without a `Bundle-SymbolicName`. Of
				// those, only jars whose file names match the pattern are kept for wrapping; the
				// rest, such as class directories, are skipped.
				if (name == null && file.getName().matches("(batik-|xmlgraphics-commons-|xml-apis-ext-).*\\.jar")) {
					batik.add(file);
				} else if (name != null && !name.equals(framework.getSymbolicName())
						&& !name.equals(ServerPlugin.PLUGIN_ID)) {
					// The framework's own jar is skipped because it already runs as the system
					// bundle. A plug-in jar on the class path is skipped so that the only bundle
					// with `PLUGIN_ID` is the built jar installed below.
					context.installBundle(file.toURI().toString());
				}
			}
			// The generated bundle is installed under the location string `BATIK` from the bytes
			// built in memory. This also happens when no jars matched, giving a bundle with an
			// empty class path and no exports.
			context.installBundle(BATIK, new ByteArrayInputStream(wrap(batik)));

			Bundle plugin = context.installBundle(jar.toURI().toString());
			// Starting the bundle resolves it first, so any import that the installed bundles
			// cannot satisfy fails here, before the state check.
			plugin.start();
			assertEquals(Bundle.ACTIVE, plugin.getState());

			// The interface comes from the plug-in's class loader, so the proxy implements the
			// same `IProject` type the factory expects.
			Class<?> projectType = plugin.loadClass("org.eclipse.core.resources.IProject");
			// The proxy returns the server endpoint only for `getPersistentProperty` when the
			// key's local name is `TARGET_ENDPOINT`; every other call returns null.
			Object project = Proxy.newProxyInstance(projectType.getClassLoader(), new Class<?>[] { projectType },
					(proxy, method, args) -> "getPersistentProperty".equals(method.getName())
							&& "TARGET_ENDPOINT".equals(call(args[0], "getLocalName")) ? standIn.getEndpoint() : null);
			// The factory's package comes from `ServerPlugin`'s package with "internal" replaced
			// by "factory". For example, `de.vw.exam.client.rpc.server.internal` becomes
			// `de.vw.exam.client.rpc.server.factory.DistributionServerFactory`.
			Object server = call(plugin.loadClass(ServerPlugin.class.getPackageName().replace("internal", "factory")
					+ ".DistributionServerFactory").getConstructor().newInstance(), "createServer", project);
			// `FrameworkUtil.getBundle` shows which bundle loaded the class, so this fails if the
			// server class came from the test class path.
			assertSame(plugin, FrameworkUtil.getBundle(server.getClass()), "server class from the plug-in's bundle");
			call(server, "login", "Bundle", "config-1");
			// The server's answer to a list-returning call holds one item per element of the first
			// collection argument, so two uuids are expected to give two items.
			List<?> found = (List<?>) call(call(server, "modeler"), "findByUuid", List.of("u-1", "u-2"));
			assertEquals(2, found.size());
			assertSame(plugin, FrameworkUtil.getBundle(found.get(0).getClass()), "answer's class from the plug-in's bundle");
			call(server, "logout");
			assertFalse((Boolean) call(server, "isConnected"));
		} finally {
			// `waitForStop` waits at most ten seconds for the framework's bundles to stop before
			// the HTTP server is shut down.
			framework.stop();
			framework.waitForStop(10_000);
			standIn.stop();
		}
	}

	/** @return the Bundle-SymbolicName of a jar, or null for a directory or a plain jar */
	private static String symbolicName(File file) throws IOException {
		// Directories and class path entries that do not exist give null.
		if (!file.isFile()) {
			return null;
		}
		try (JarFile jar = new JarFile(file)) {
			Manifest manifest = jar.getManifest();
			String name = manifest == null ? null : manifest.getMainAttributes().getValue(Constants.BUNDLE_SYMBOLICNAME);
			// Directives after the name are dropped, so "org.foo;singleton:=true" gives "org.foo".
			return name == null ? null : name.split(";")[0].trim();
		}
	}

	/** @return one bundle holding the jars, exporting their packages at each jar's version */
	private static byte[] wrap(List<File> jars) throws IOException {
		// Insertion order keeps the export list stable. With `putIfAbsent`, a package found in
		// several jars keeps the version of the first jar that has it.
		Map<String, String> exports = new LinkedHashMap<>();
		List<String> classPath = new ArrayList<>();
		for (File file : jars) {
			// The version is the text after the last '-', so "foo-2.5.jar" gives "2.5". A name
			// without '-' keeps the whole name minus ".jar".
			String version = file.getName().substring(file.getName().lastIndexOf('-') + 1).replace(".jar", "");
			try (JarFile jar = new JarFile(file)) {
				for (JarEntry entry : Collections.list(jar.entries())) {
					// Only classes inside a package count, since default-package classes cannot be
					// exported. For example, "org/x/A.class" gives the package "org.x".
					if (entry.getName().endsWith(".class") && entry.getName().contains("/")) {
						exports.putIfAbsent(entry.getName().substring(0, entry.getName().lastIndexOf('/')).replace('/', '.'),
								version);
					}
				}
			}
			// The `Bundle-ClassPath` entries must equal the entry names written below, because
			// each jar is stored at the bundle's root under its file name.
			classPath.add(file.getName());
		}
		Manifest manifest = new Manifest();
		Attributes attributes = manifest.getMainAttributes();
		attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		attributes.putValue(Constants.BUNDLE_MANIFESTVERSION, "2");
		attributes.putValue(Constants.BUNDLE_SYMBOLICNAME, BATIK);
		attributes.putValue(Constants.BUNDLE_VERSION, "1.19.0");
		attributes.putValue(Constants.BUNDLE_CLASSPATH, String.join(",", classPath));
		List<String> packages = new ArrayList<>();
		// Each export takes the form `org.x;version="2.5"`.
		exports.forEach((name, version) -> packages.add(name + ";version=\"" + version + "\""));
		attributes.putValue(Constants.EXPORT_PACKAGE, String.join(",", packages));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The `JarOutputStream` constructor writes the manifest first. Each jar is then stored
		// whole as one nested entry.
		try (JarOutputStream out = new JarOutputStream(bytes, manifest)) {
			for (File file : jars) {
				out.putNextEntry(new JarEntry(file.getName()));
				out.write(Files.readAllBytes(file.toPath()));
			}
		}
		return bytes.toByteArray();
	}

	/** Calls the public method of that name which takes the arguments given. */
	private static Object call(Object target, String name, Object... args) throws Exception {
		// Only public methods, inherited ones included, are searched, and the first one whose
		// name, parameter count and argument types fit is taken. A null argument matches no
		// parameter, and a boxed value matches no primitive parameter, because `isInstance` is
		// false in both cases.
		for (Method method : target.getClass().getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == args.length
					&& accepts(method.getParameterTypes(), args)) {
				// This allows a public method declared in a class that is not itself public to be
				// invoked, which `invoke` would otherwise refuse.
				method.setAccessible(true);
				try {
					return method.invoke(target, args);
				} catch (InvocationTargetException e) {
					// Unwrapping the exception lets the test see the method's own exception.
					// Errors thrown by the method stay wrapped.
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
			}
		}
		throw new NoSuchMethodException(target.getClass().getName() + "." + name);
	}

	/**
	 * This relies on the caller having already checked that both arrays have the same length.
	 */
	private static boolean accepts(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			if (!types[i].isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}
}
