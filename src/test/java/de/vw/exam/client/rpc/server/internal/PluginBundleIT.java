package de.vw.exam.client.rpc.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.jar.Attributes;
import java.util.jar.JarFile;

import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleActivator;

class PluginBundleIT {

	@Test
	void theJarIsThePluginsBundle() throws Exception {
		try (JarFile jar = new JarFile(System.getProperty("bundle.jar"))) {
			Attributes manifest = jar.getManifest().getMainAttributes();
			assertEquals(ServerPlugin.PLUGIN_ID, manifest.getValue("Bundle-SymbolicName"));
			assertNotNull(manifest.getValue("Bundle-Version"));
			String activator = manifest.getValue("Bundle-Activator");
			assertEquals(ServerPlugin.class.getName(), activator);
			assertNotNull(jar.getEntry(activator.replace('.', '/') + ".class"));
			assertTrue(BundleActivator.class.isAssignableFrom(Class.forName(activator)));
		}
	}
}
