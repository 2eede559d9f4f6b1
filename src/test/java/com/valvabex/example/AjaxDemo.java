/*
 * Sample remote functions called by the ajax page: each public method takes and returns plain
 * values, arrays, lists or the Person bean. visits keeps a counter in the caller's session, and
 * fail always throws.
 */
package com.valvabex.example;

import com.valvabex.webframework.ajax.Function;
import com.valvabex.webframework.ajax.FunctionForm;
import com.valvabex.webframework.ajax.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * Server functions of the example, called from ajax.jsp; their callbacks are in AjaxDemo.cb.js beside it.
 */
public class AjaxDemo implements Function {

    public int add(int a, int b) {
        return a + b;
    }

    public String hello(String name) {
        return "Hi " + name;
    }

    public char[] letters(String word) {
        return word.toCharArray();
    }

    /**
     * Uses % 2, which gives -1 for odd negatives, so only an exact zero remainder counts as even.
     */
    public Boolean isEven(int n) {
        return Boolean.valueOf(n % 2 == 0);
    }

    public Person person(String name) {
        return new Person(name, 30);
    }

    public List people() {
        List list = new ArrayList();
        list.add(new Person("Ann", 20));
        list.add(new Person("Bob", 40));
        return list;
    }

    public String greet(Person person) {
        return "Hello " + person.getName() + " (" + person.getAge() + ")";
    }

    /**
     * The counter lives under "ajax.visits" in the given session: the first call stores and
     * returns 1, the next 2, and so on.
     */
    public int visits(Session session) {
        Integer count = (Integer) session.getAttribute("ajax.visits");
        count = Integer.valueOf(count == null ? 1 : count.intValue() + 1);
        session.setAttribute("ajax.visits", count);
        return count.intValue();
    }

    /**
     * Always throws IllegalStateException carrying the given text as its message.
     */
    public void fail(String why) {
        throw new IllegalStateException(why);
    }

    /**
     * Bean with a public no-argument constructor and setters, so a Person can be created empty and
     * filled field by field as well as built whole.
     */
    public static class Person implements FunctionForm {
        private String name;
        private int age;

        public Person() {
        }

        public Person(String name, int age) {
            this.name = name;
            this.age = age;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }
    }
}
