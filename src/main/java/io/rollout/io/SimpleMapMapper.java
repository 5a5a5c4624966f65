package io.rollout.io;

import java.util.Map;

/**
 * This class implements ObjectMapper interface
 * for archive mechanism
 *
 */
public class SimpleMapMapper implements IArchive.ObjectMapper<Map> {

    @Override
    public Map fromMap(Map<String, Object> map) {
        return map;
    }

    @Override
    public Map<String, Object> toMap(Map map) {
        return map;
    }
}
