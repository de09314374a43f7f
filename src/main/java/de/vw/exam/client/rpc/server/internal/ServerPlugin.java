/*
 * Plugin class that exposes its identifier as a public constant.
 */
package de.vw.exam.client.rpc.server.internal;

import de.vw.exam.client.utilities.util.plugin.AbstractBasicUIPlugin;

public class ServerPlugin extends AbstractBasicUIPlugin
{
	public static final String PLUGIN_ID = "de.vw.exam.client.rpc.server";
}
