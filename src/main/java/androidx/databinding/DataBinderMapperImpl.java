/*
 * The mapper that DataBindingUtil creates: it merges the app's mapper, which names the modules'
 * mappers in its collectDependencies, with the modules' own mappers. Each is loaded by its package
 * name (MergedDataBinderMapper adds ".DataBinderMapperImpl"), so a module that is not in the build
 * is skipped; each mapper is added once.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.am.amlmobile.AppDataBinderMapper());
        addMapper("com.am.amlmobile");
        addMapper("com.jallenex.mobile.uicomponent");
        addMapper("com.jallenex.mobile.appconfig");
        addMapper("com.jallenex.lsMobile.lsUicomponent");
        addMapper("com.jallenex.cxmobile.lrp");
        addMapper("com.jallenex.cxmobile.lrp_profile_aos");
        addMapper("com.am.aspen");
    }
}
