package com.alvaza.cmmagnify.core.config;

import cm.lib.core.in.ICMJson;
import cm.lib.core.in.ICMObj;

/**
 * The config of one scene, filled from the scene's object in the remote config.
 */
public interface ISceneConfig extends ICMObj, ICMJson {
}
