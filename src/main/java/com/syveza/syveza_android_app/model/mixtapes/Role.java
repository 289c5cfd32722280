/*
 * Role record, with numeric id and name, held in an Artist's roles.
 */
package com.syveza.syveza_android_app.model.mixtapes;

public class Role {
    public int id;
    public String name;
}
