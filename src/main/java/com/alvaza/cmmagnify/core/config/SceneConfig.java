/*
 * Stores one scene's remote JSON object as it is.
 */
package com.alvaza.cmmagnify.core.config;

import org.json.JSONObject;

/**
 * Keeps the scene's JSON object as the remote config gave it.
 */
public class SceneConfig implements ISceneConfig {

    public JSONObject config;

    @Override
    public void Deserialization(JSONObject jsonObject) {
        // Stored by reference; nothing is parsed or checked.
        config = jsonObject;
    }
}
