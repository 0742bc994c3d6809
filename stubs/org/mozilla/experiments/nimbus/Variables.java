// Stand-in for the experiments SDK's feature variables: typed reads by key, null when absent or of another type.
package org.mozilla.experiments.nimbus;

import android.content.Context;
import android.graphics.drawable.Drawable;
import java.util.List;
import java.util.Map;

public interface Variables {
    Context getContext();

    Boolean getBool(String key);

    Integer getInt(String key);

    String getString(String key);

    String getText(String key);

    List<String> getStringList(String key);

    Map<String, String> getStringMap(String key);

    Map<String, Boolean> getBoolMap(String key);

    Variables getVariables(String key);

    List<Variables> getVariablesList(String key);

    Map<String, Variables> getVariablesMap(String key);

    Res<Drawable> getImage(String key);
}
