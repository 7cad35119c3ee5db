// Stand-in for the Umeng social SDK: the entity a service hands to its listeners (no content here).
package com.umeng.socialize.bean;

public class SocializeEntity {
}
